/*
 * Opens premium checkout by adding a PremiumCheckoutFragment to the activity's
 * no_cvv_flow_container, with the given config in its arguments. This happens only when four
 * conditions hold: the activity is live, no fragment with the PremiumCheckoutFragment tag exists,
 * the container is found, and the cart fragment has a context.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.android.utils.ActivityUtils
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutConfig
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

internal class BaseCartFragmentLambda79(private val fragment: BaseCartFragment) : (PremiumCheckoutConfig?) -> Unit {

    override fun invoke(config: PremiumCheckoutConfig?) {
        val activity = fragment.getHostActivity()?.takeIf { !it.isFinishing and !it.isDestroyed }
        if (activity != null && activity.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment") == null) {
            val view: View? = activity.findViewById<FrameLayout>(R.id.no_cvv_flow_container)
            if (view != null && fragment.getFragmentContext() != null) {
                val initData = config!!
                val premiumCheckoutFragment: Fragment = PremiumCheckoutFragment()
                val bundle = Bundle()
                // The config is stored under the init_data key, which is where the added
                // fragment's arguments carry it.
                bundle.putSerializable("init_data", initData)
                premiumCheckoutFragment.arguments = bundle
                view.visibility = View.VISIBLE
                // The container is made visible just before the add, and the tag matches the
                // lookup above, so repeated calls skip while this fragment stays attached.
                ActivityUtils.addFragment(
                    premiumCheckoutFragment, view.id, activity.supportFragmentManager,
                    "PremiumCheckoutFragment"
                )
            }
        }
    }
}
