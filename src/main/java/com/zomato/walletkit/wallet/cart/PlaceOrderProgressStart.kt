/*
 * Callback that shows place-order progress first, then notifies the payment helper of checkout.
 */
package com.zomato.walletkit.wallet.cart

class PlaceOrderProgressStart(private val impl: ZWalletBaseCartVMImpl) : () -> Unit {
    override fun invoke() {
        impl.showPlaceOrderProgress()
        impl.paymentHelper.onCheckoutClicked()
    }
}
