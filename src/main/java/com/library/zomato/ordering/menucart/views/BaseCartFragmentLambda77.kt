/*
 * Opens the no-CVV payment flow by adding a NoCvvFragment, built from the given details, into the
 * activity's no_cvv_flow_container. It runs only while the host activity is neither finishing nor
 * destroyed.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.android.utils.ActivityUtils
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

internal class BaseCartFragmentLambda77(private val fragment: BaseCartFragment) : (NoCvvDetailsData?) -> Unit {

    override fun invoke(data: NoCvvDetailsData?) {
        val activity = fragment.getHostActivity()?.takeIf { !it.isFinishing and !it.isDestroyed }
        // The tag lookup stops a second NoCvvFragment from being added while one is already
        // attached.
        if (activity != null && activity.supportFragmentManager.findFragmentByTag("NoCvvFragment") == null) {
            val view: View? = activity.findViewById<FrameLayout>(R.id.no_cvv_flow_container)
            if (view != null) {
                view.visibility = View.VISIBLE
                // The fragment is added only while the cart fragment has a context, under the same
                // tag checked above.
                if (fragment.getFragmentContext() != null) {
                    ActivityUtils.addFragment(
                        NoCvvFragment.create(data!!), view.id, activity.supportFragmentManager,
                        "NoCvvFragment"
                    )
                }
            }
        }
    }
}
