package androidx.camera.camera2.internal

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetType56View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class D0Test {

    @Test
    fun type56PillGetsAFullyRoundedWhiteBackgroundWithoutColours() {
        val context = RuntimeEnvironment.getApplication()
        val pill = V2ImageTextSnippetType56View(context)
        pill.layout(0, 0, 100, 40)

        pill.setData(null) // posts d0's background case
        shadowOf(Looper.getMainLooper()).idle()

        val bg = pill.background as GradientDrawable
        assertEquals(20f, bg.cornerRadius)
        assertEquals(context.getColor(R.color.sushi_white), bg.color!!.defaultColor)
    }
}
