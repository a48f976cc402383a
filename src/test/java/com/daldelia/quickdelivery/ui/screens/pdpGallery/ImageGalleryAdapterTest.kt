/*
 * Checks that the gallery's pager adapter and thumbnail adapter show the image at each URL, and
 * that a thumbnail tap reaches the listener before the selected border moves. Each image is a PNG
 * written to a temp file with its own width, so the width of the shown bitmap tells which URL a
 * row displays. Images arrive asynchronously, so shownWidth polls until a BitmapDrawable appears
 * in the holder at the asked position.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import androidx.recyclerview.widget.LinearLayoutManager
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
        // The bitmap is red and 4 pixels high and is compressed to PNG at quality 100. Only its
        // width differs between calls.
        file.outputStream().use { Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.toURI().toString()
    }

    /** The width of the bitmap shown at [position] once the loader has delivered it. */
    private fun shownWidth(rv: RecyclerView, position: Int): Int {
        // The helper makes up to 100 tries, idling the main looper each time and sleeping 20 ms
        // between them. After about two seconds it gives up with an error.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Matching either holder type lets one helper serve both adapters. A missing holder,
            // or a holder of another type, counts as not yet shown.
            val image = when (val holder = rv.findViewHolderForAdapterPosition(position)) {
                is ImageGalleryAdapter.ImageViewHolder -> holder.image
                is ImageThumbnailAdapter.ThumbnailViewHolder -> holder.image
                else -> null
            }
            (image?.drawable as? BitmapDrawable)?.let { return it.bitmap.width }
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
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, which is where
        // page holders are looked up.
        val rv = pager.getChildAt(0) as RecyclerView
        assertEquals(8, shownWidth(rv, 0))
        // Jumping to page 2 without smooth scrolling binds that page at once, so its 24-pixel
        // image can be awaited.
        pager.setCurrentItem(2, false)
        assertEquals(24, shownWidth(rv, 2))
    }

    @Test
    fun thumbnailsShowTheirImagesAndATapReachesTheListenerThenMovesTheGreenBorder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ImageThumbnailAdapter(listOf(image(8), image(16), image(24)))
        val taps = mutableListOf<Pair<Int, Int>>() // the tapped position, and the selection the listener still sees
        adapter.listener = object : ImageThumbnailAdapter.OnThumbnailClickListener {
            override fun onThumbnailClicked(position: Int) { taps += position to adapter.selectedPosition }
        }
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) }
        rv.adapter = adapter
        activity.setContentView(rv)
        assertEquals(8, shownWidth(rv, 0))
        assertEquals(24, shownWidth(rv, 2))

        fun thumbnail(position: Int) = rv.findViewHolderForAdapterPosition(position) as ImageThumbnailAdapter.ThumbnailViewHolder
        fun border(position: Int) = shadowOf(thumbnail(position).image.background).createdFromResId
        // Idling after each tap lets any posted selection update run before the next tap and
        // before the border check.
        thumbnail(1).itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        thumbnail(2).itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // On each tap the listener sees the earlier selection: none on the first tap and position
        // 1 on the second. So selectedPosition changes only after the listener returns.
        assertEquals(listOf(1 to RecyclerView.NO_POSITION, 2 to 1), taps)
        // After both taps only position 2 has the green border, and position 1 is back to grey.
        assertEquals(R.drawable.qd_rounded_grey_border, border(1))
        assertEquals(R.drawable.qd_rounded_green_border, border(2))
    }
}
