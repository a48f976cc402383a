/*
 * Marks the attached PremiumCheckoutFragment as paid and closes it, ignoring the value passed in.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

internal class BaseCartFragmentLambda82(private val fragment: BaseCartFragment) : (Unit?) -> Unit {

    override fun invoke(unit: Unit?) {
        val activity = fragment.getHostActivity()?.takeIf { !it.isFinishing and !it.isDestroyed }
        // This runs only while the activity is neither finishing nor destroyed and the cart
        // fragment still has a context.
        if (activity != null && fragment.getFragmentContext() != null) {
            val currentActivity = activity.takeIf { !it.isFinishing and !it.isDestroyed }
            if (currentActivity != null) {
                val premiumCheckoutFragment =
                    currentActivity.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment") as? PremiumCheckoutFragment
                if (premiumCheckoutFragment != null) {
                    // The completed flag is set before closeFragment, so the fragment already
                    // holds it when it closes; nothing happens if the tag finds no fragment.
                    premiumCheckoutFragment.isPaymentCompleted = true
                    premiumCheckoutFragment.closeFragment()
                }
            }
        }
    }
}
