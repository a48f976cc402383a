package com.zomato.walletkit.wallet.cart

// No-op observer for the payment progress source.
object PaymentInProgressTripleObserver : (Triple<Long, Int, String>?) -> Unit {
    /**
     * Registered only to keep the source active; the value is ignored.
     */
    override fun invoke(triple: Triple<Long, Int, String>?) {
    }
}
