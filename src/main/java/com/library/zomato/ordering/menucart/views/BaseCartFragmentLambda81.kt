/*
 * Forwards a state string to the attached PremiumCheckoutFragment through updateState. This
 * happens only while the activity is live and the cart fragment has a context.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

internal class BaseCartFragmentLambda81(private val fragment: BaseCartFragment) : (String?) -> Unit {

    override fun invoke(str: String?) {
        val activity = fragment.getHostActivity()?.takeIf { !it.isFinishing and !it.isDestroyed }
        if (activity != null && fragment.getFragmentContext() != null) {
            val state = str!!
            // The activity is checked again before the lookup, and the state is dropped when no
            // fragment with that tag is found.
            val currentActivity = activity.takeIf { !it.isFinishing and !it.isDestroyed }
            if (currentActivity != null) {
                val premiumCheckoutFragment =
                    currentActivity.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment") as? PremiumCheckoutFragment
                premiumCheckoutFragment?.updateState(state)
            }
        }
    }
}
