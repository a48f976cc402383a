package com.library.zomato.ordering.newpromos.repo

import com.google.gson.annotations.SerializedName
import com.zomato.library.paymentskit.PaymentsClient
import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

/**
 * The payment state that the cart shares with its offers page while both are open: what the
 * payment kit pre-selected ([preSelectedData]), the cart's client and chosen payment.
 */
class CartPromoSingletonPaymentModel private constructor() {

    var preSelectedData: PreSelectedData? = null

    /** The open cart's payment client, the payment chosen there, and the payment the promo waits on. */
    var paymentsClient: PaymentsClient? = null
    var paymentInstrument: PaymentInstrument? = null
    var pendingPaymentData: Any? = null

    /** The payment the kit pre-selected: its entity details and its benefits, as the server sent them. */
    class PreSelectedData(
        @SerializedName("entity_details")
        val entityDetails: String? = null,
        @SerializedName("benefits")
        val benefits: String? = null
    ) : Serializable

    companion object {
        private var instance: CartPromoSingletonPaymentModel? = null

        /** The shared model, made on first use. */
        @JvmStatic
        fun getInstance(): CartPromoSingletonPaymentModel? =
            instance ?: CartPromoSingletonPaymentModel().also { instance = it }
    }
}
