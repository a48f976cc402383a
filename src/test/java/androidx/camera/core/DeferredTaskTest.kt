/*
 * Runs DeferredTask with a CameraPictureTaker and 12, and expects the preview hidden but still
 * holding its space in layout, with the capture overlay shown.
 */
package androidx.camera.core

import android.view.View
import com.zomato.android.zmediakit.photos.photos.view.CameraPictureTaker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeferredTaskTest {

    @Test
    fun theCaptureOverlayShowsOverTheKeptPreview() {
        val context = RuntimeEnvironment.getApplication()
        val pictureTaker = CameraPictureTaker(context, View(context))
        // The overlay starts GONE, so the VISIBLE check below proves the run changed it.
        pictureTaker.captureOverlay = View(context).apply { visibility = View.GONE }

        DeferredTask(pictureTaker, 12).run()

        // INVISIBLE rather than GONE keeps the preview's space in the layout.
        assertEquals(View.INVISIBLE, pictureTaker.previewView!!.visibility)
        assertEquals(View.VISIBLE, pictureTaker.captureOverlay!!.visibility)
    }
}
