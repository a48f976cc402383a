package com.application.zomato.gold.newgold.cart.viewmodels

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/** The gold cart: the plan bought, its amount, the picked payment and the requests that pay for it. */
class GoldCartModel(
    val planId: String?,
    val planAmount: String?,
    val trackingExtra: String?
) {
    var paymentInstrument: PaymentInstrument? = null
    var preOrderPaymentRequest: PreOrderPaymentRequest? = null
    var postOrderPaymentRequest: PostOrderPaymentRequest? = null
}
