/*
 * Checks that e3 on the dining maps fragment handles a gesture-started camera move by recording
 * the move reason and hiding the landing page card. It then checks that the card is visible again
 * after 700 ms of main looper time.
 */
package androidx.camera.camera2.internal

import android.os.Looper
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.zomato.dining.maps.view.DiningMapsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class E3Test {

    @Test
    fun aGestureOnTheDiningMapHidesItsCardUntilTheMapRests() {
        val fragment = DiningMapsFragment()
        val card = View(RuntimeEnvironment.getApplication())
        fragment.landingPageView = card
        fragment.mapState = CameraPosition(LatLng(12.97, 77.59), 14f, 0f, 0f)

        // REASON_GESTURE is the Maps constant for a move started by the user's gesture, the case
        // that must hide the card.
        e3(fragment).onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        assertEquals(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, fragment.cameraMoveReason)
        assertEquals(View.GONE, card.visibility)

        // idleFor advances Robolectric's paused main looper clock by 700 ms and runs every task
        // due by then, so a delayed step that shows the card again has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(View.VISIBLE, card.visibility)
    }
}
