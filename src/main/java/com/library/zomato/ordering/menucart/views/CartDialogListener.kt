/*
 * Passes each delivered dialog data object straight to the fragment, which shows it as a cart
 * dialog.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

internal class CartDialogListener(private val fragment: BaseCartFragment): (CartDialogData) -> Unit {
    override fun invoke(dialogData: CartDialogData) {
        fragment.showCartDialog(dialogData)
    }
}
