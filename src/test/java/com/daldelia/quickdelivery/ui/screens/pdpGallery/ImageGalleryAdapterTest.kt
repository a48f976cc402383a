package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageGalleryAdapterTest {

    /** A file URL of a one-colour PNG [width] pixels wide. */
    private fun image(width: Int): String {
        val file = File.createTempFile("pdp", ".png").apply { deleteOnExit() }
        file.outputStream().use { Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.toURI().toString()
    }

    /** The bitmap shown at [position] once the loader has delivered it. */
    private fun shownWidth(pager: ViewPager2, position: Int): Int {
        val rv = pager.getChildAt(0) as RecyclerView
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val holder = rv.findViewHolderForAdapterPosition(position) as ImageGalleryAdapter.ImageViewHolder?
            (holder?.image?.drawable as? BitmapDrawable)?.let { return it.bitmap.width }
            Thread.sleep(20)
        }
        error("no image shown at $position")
    }

    @Test
    fun eachPageShowsTheImageAtItsUrl() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val urls = listOf(image(8), image(16), image(24))
        val pager = ViewPager2(activity).apply { adapter = ImageGalleryAdapter(urls) }
        activity.setContentView(pager)

        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(8, shownWidth(pager, 0))
        pager.setCurrentItem(2, false)
        assertEquals(24, shownWidth(pager, 2))
    }
}
