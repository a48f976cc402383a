/*
 * Callback that clears the view model's ongoing place-order request flag.
 */
package com.zomato.walletkit.wallet.cart

class PlaceOrderProgressReset(private val impl: ZWalletBaseCartVMImpl) : () -> Unit {
    override fun invoke() {
        impl.isPlaceOrderActionRequestOngoing = false
    }
}
