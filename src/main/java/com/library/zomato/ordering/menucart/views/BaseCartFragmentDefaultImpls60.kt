/*
 * Splits a payment result pair into its boolean flag and optional failure data, then reports both
 * to the fragment's onPaymentResult.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

internal class BaseCartFragmentDefaultImpls60(private val fragment: BaseCartFragment) : (Pair<Boolean, CartPaymentFailureData?>) -> Unit {
    override fun invoke(it: Pair<Boolean, CartPaymentFailureData?>) {
        fragment.onPaymentResult(it.first, it.second)
    }
}
