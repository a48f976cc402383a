/*
 * Launches the detailed scratch card activity with id 7, served by ScratchCardStandIn, and lays
 * the card view out at 300 by 200 pixels. It then runs DeferredActionRunnable case 11 on the
 * activity and checks that the overlay's layout params copy the card's width and height.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.zcommons.referralScratchCard.server.ScratchCardStandIn
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeferredActionRunnableTest {

    @After
    fun tearDown() = ScratchCardStandIn.reset()

    @Test
    fun theScratchCardCaseSizesTheOverlayToTheCard() {
        ScratchCardStandIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailedScratchCardActivityV2::class.java).putExtra("id", 7)
        val activity = Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java, intent).setup().get()
        // The page's own fetch lands before the stand-in is reset, so no later test sees it.
        assertTrue(idleUntil { ScratchCardStandIn.requests.isNotEmpty() })
        // layout sets the card's bounds directly to 0..300 by 0..200 with no measure pass, giving
        // width 300 and height 200, the numbers the overlay must match.
        activity.requireViewById<View>(R.id.scratch_card_view).layout(0, 0, 300, 200)

        // The second argument picks case 11, and run is called on the test thread, so the overlay
        // can be checked as soon as it returns.
        DeferredActionRunnable(activity, 11).run()

        val params = activity.requireViewById<View>(R.id.scratch_card_overlay).layoutParams
        assertEquals(300, params.width)
        assertEquals(200, params.height)
    }
}
