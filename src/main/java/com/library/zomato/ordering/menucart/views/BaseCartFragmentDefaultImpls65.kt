/*
 * Shows the dialog for a payment method that cannot be applied to the cart, passing the data
 * straight to the fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData

internal class BaseCartFragmentDefaultImpls65(private val fragment: BaseCartFragment) : (CartPaymentMethodNotApplicableDialogData?) -> Unit {
    override fun invoke(data: CartPaymentMethodNotApplicableDialogData?) {
        // A null payload throws NullPointerException at the assertion.
        fragment.showPaymentMethodNotApplicableDialog(data!!)
    }
}
