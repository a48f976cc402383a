/*
 * Checks the timed path of BrandReferralFragment's referral observer. A pair flagged true is
 * deferred, so nothing reaches the adapter within 999 ms. By 3000 ms of main looper time the row
 * is set and the header's height has grown from 0 to fixedHeaderHeight.
 */
package androidx.camera.camera2.internal

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class G0Test {

    @Test
    fun deferredReferralRowsAreSetAfterASecondAndTheHeaderGrowsToItsHeight() {
        val context = RuntimeEnvironment.getApplication()
        val page = BrandReferralFragment().apply {
            adapter = UniversalAdapter()
            headerView = View(context).apply { layoutParams = ViewGroup.LayoutParams(100, 0) }
            // The 300 here is the height the header must reach, starting from the 0 in its layout
            // params.
            fixedHeaderHeight = 300
        }
        // The referral observer defers a list that comes with `true` by posting g0's case 4.
        ObserverDispatcher2(page, 0).onChanged(true to listOf(OrderItemCardData("r1")))
        // The paused looper runs only tasks due within the elapsed time, so after 999 ms the
        // deferred step has not run and the adapter is still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(0, page.adapter!!.itemCount)

        // idleFor adds to the clock, now 999 + 2001 = 3000 ms, past the one-second point, so both
        // the row and the header change are due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001))

        assertEquals(1, page.adapter!!.itemCount)
        // The header started at height 0, so 300 shows it was resized to fixedHeaderHeight.
        assertEquals(300, page.headerView!!.layoutParams.height)
    }
}
