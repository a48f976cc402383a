/*
 * Passes each cart dialog payload it receives to the fragment's showCartDialog unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

internal class BaseCartFragmentDefaultImpls58(private val fragment: BaseCartFragment) : (CartDialogData) -> Unit {
    override fun invoke(it: CartDialogData) {
        fragment.showCartDialog(it)
    }
}
