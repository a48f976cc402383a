/*
 * Starts LocationSearchActivity with both overlays shown and runs l0 with that activity and 15. It
 * expects each overlay gone while the activity keeps running.
 */
package androidx.camera.core

import android.view.View
import com.application.zomato.AppLauncher
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class L0Test {

    @Test
    fun onTheLocationSearchEachShownOverlayClosesWithoutLeavingTheScreen() {
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name) as LocationSearchActivity
        // Both overlays are made visible, so one run has to close more than one of them.
        activity.binding.secondaryOverlay.visibility = View.VISIBLE
        activity.binding.tertiaryOverlay.visibility = View.VISIBLE

        l0(activity, 15).run()

        assertEquals(View.GONE, activity.binding.secondaryOverlay.visibility)
        assertEquals(View.GONE, activity.binding.tertiaryOverlay.visibility)
        // isFinishing staying false shows that the run closed the overlays instead of finishing
        // the screen.
        assertFalse(activity.isFinishing)
    }
}
