package com.zomato.walletkit.wallet.cart

// No-op observer for the payment progress source.
object PaymentInProgressVoidObserver : (Void?) -> Unit {
    /**
     * Registered only to keep the source active; there is no value to read.
     */
    override fun invoke(value: Void?) {
    }
}
