/*
 * Adds a fragment to a page's container in one transaction, committed even after the host's state
 * is saved, when it may be lost.
 */
package payments.zomato.paymentkit.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object PaymentsFragmentUtils {
    /** Adds [fragment] to [containerId] through [fragmentManager]. */
    @JvmStatic
    fun addFragment(fragment: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        fragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }
}
