package androidx.camera.camera2.internal

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Checks h0 case 14 on ZPayDiningStatusFragment. With the page attached under a parent fragment
 * that implements its Interaction, one run fades the container to alpha 0 within 600 ms and calls
 * onAnimationStarted once. After the page is removed, a second run does not reach the host.
 */
@RunWith(RobolectricTestRunner::class)
class H0Test {

    /** Hosts the dining payment's status page and hears that its animated block started. */
    class Host : Fragment(), ZPayDiningStatusFragment.Interaction {
        /**
         * Counts onAnimationStarted calls; the test expects 1 after the first run and still 1
         * after the run on the removed page.
         */
        var started = 0
        override fun handleClickAction(action: ActionItemData?, extra: Any?) {}
        override fun onAnimationStarted() {
            started++
        }
    }

    @Test
    fun theStatusPagesAnimatedBlockFadesOutAndTellsItsHostOnlyWhileThePageIsShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val page = ZPayDiningStatusFragment()
        // The page goes into the host's child fragment manager, so the host is its parent
        // fragment; commitNow attaches it before h0 runs.
        host.childFragmentManager.beginTransaction().add(page, "status").commitNow()
        val container = FrameLayout(activity)

        h0(14, page, container).run()
        // 600 ms of looper time lets the fade finish, so alpha reads its end value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(1, host.started)
        // A delta of 0 demands exactly 0f.
        assertEquals(0f, container.alpha, 0f)

        // Removing the page detaches it from the host, the state in which the next run must not
        // call the host.
        host.childFragmentManager.beginTransaction().remove(page).commitNow()
        h0(14, page, container).run()
        assertEquals(1, host.started)
    }
}
