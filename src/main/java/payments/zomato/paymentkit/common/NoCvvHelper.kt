package payments.zomato.paymentkit.common

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/** Shows the no-CVV payment step of a saved card in a container of a page. */
object NoCvvHelper {
    private const val TAG = "NoCvvDetailsFragment"

    /** Puts the step for [details] into [container] of [fragment]'s page (through [manager]) unless one shows already. */
    @JvmStatic
    fun showNoCvvDetails(fragment: Fragment, manager: FragmentManager, container: ViewGroup, details: NoCvvDetailsData) {
        if (!fragment.isAdded || manager.findFragmentByTag(TAG) != null) return
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        manager.beginTransaction().add(container.id, NoCvvFragment.create(details), TAG).commitAllowingStateLoss()
    }
}
