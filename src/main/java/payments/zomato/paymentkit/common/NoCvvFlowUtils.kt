package payments.zomato.paymentkit.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/** The no-CVV payment step's helpers. */
object NoCvvFlowUtils {
    private const val TAG = "NoCvvFragment"

    /** Puts the no-CVV step into [containerId] of [fragment]'s page (through [manager]) once. */
    @JvmStatic
    fun attachNoCvvFlow(fragment: Fragment, manager: FragmentManager, containerId: Int) {
        if (!fragment.isAdded || manager.findFragmentByTag(TAG) != null) return
        manager.beginTransaction().add(containerId, NoCvvFragment(), TAG).commitAllowingStateLoss()
    }
}
