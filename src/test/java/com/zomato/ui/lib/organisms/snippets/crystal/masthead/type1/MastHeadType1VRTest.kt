/*
 * Checks that MastHeadType1VR builds a page whose first child loads the data's image and whose
 * second child shows its title.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MastHeadType1VRTest {

    @Test
    fun anImageMastheadPageLoadsItsImageUnderItsTitle() {
        val renderer = MastHeadType1VR(null)
        // createViewHolder only needs a parent ViewGroup; a bare FrameLayout on the application
        // context serves.
        val holder = renderer.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        // Binding goes through the renderer's bindView with the holder it just made.
        renderer.bindView(MastHeadType1Data(ImageData("https://img.example/cafe.png"), TextData("Cafe 7")), holder)

        val page = holder.itemView as ViewGroup
        // The first child is checked through its R.id.atomic_image_url tag, which must hold the
        // image URL from the data.
        assertEquals("https://img.example/cafe.png", page.getChildAt(0).getTag(R.id.atomic_image_url))
        assertEquals("Cafe 7", (page.getChildAt(1) as TextView).text.toString())
    }
}
