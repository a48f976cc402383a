/*
 * Ignores its value and asks the cart action listener, if one is set, to pop premium checkout.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentLambda80(private val fragment: BaseCartFragment) : (Unit?) -> Unit {

    override fun invoke(unit: Unit?) {
        fragment.getCartActionListener()?.onPopPremiumCheckout()
    }
}
