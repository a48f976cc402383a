package payments.zomato.paymentkit.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/** Shows the no-CVV payment step of a saved card over a page. */
object NoCvvDetailsHelper {
    private const val TAG = "NoCvvFragment"

    /** Told once the step shows. */
    fun interface Callback {
        fun onNoCvvDetailsShown()
    }

    /** Lays the step for [details] over [fragment]'s view (through [manager]) unless one shows already, then tells [callback]. */
    @JvmStatic
    fun showNoCvvDetails(fragment: Fragment, manager: FragmentManager, callback: Callback?, details: NoCvvDetailsData) {
        val container = fragment.view ?: return
        if (manager.findFragmentByTag(TAG) != null) return
        manager.beginTransaction().add(container.id, NoCvvFragment.create(details), TAG).commitAllowingStateLoss()
        callback?.onNoCvvDetailsShown()
    }
}
