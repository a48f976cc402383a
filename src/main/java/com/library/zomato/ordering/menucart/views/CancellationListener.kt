/*
 * Shows each delivered cancellation popup data on the fragment as a bill item popup, without
 * changing it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData

internal class CancellationListener(private val fragment: BaseCartFragment): (CartBillItemPopupData) -> Unit {
    override fun invoke(cancellationData: CartBillItemPopupData) {
        fragment.showBillItemPopup(cancellationData)
    }
}
