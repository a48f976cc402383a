/*
 * Checks under Robolectric that a payment event on the post-order payment page closes its no-CVV
 * flow after one second. The test adds a placeholder fragment to the flow's container, fires the
 * observer, advances the main looper, and then expects the fragment to be gone and the container
 * hidden.
 */
package androidx.activity

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class H_2Test {

    @Test
    fun paymentEventClosesTheNoCvvFlowASecondLater() {
        val activity = Robolectric.buildActivity(PostOrderPaymentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.no_cvv_flow_container, Fragment(), "NoCvvFragment").commitNow()

        ObserverDispatcher2(activity, 6).onChanged(null) // posts h_2's case 11
        // Advancing the paused main looper by 1000 ms runs the work the observer posted with
        // delays of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        assertNull(activity.supportFragmentManager.findFragmentByTag("NoCvvFragment"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_cvv_flow_container)!!.visibility)
    }
}
