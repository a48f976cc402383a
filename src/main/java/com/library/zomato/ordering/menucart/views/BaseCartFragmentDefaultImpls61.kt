/*
 * Ignores the payload and triggers onCartEvent on the cart view model, if there is one.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls61(private val fragment: BaseCartFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        fragment.getCartViewModel()?.onCartEvent()
    }
}
