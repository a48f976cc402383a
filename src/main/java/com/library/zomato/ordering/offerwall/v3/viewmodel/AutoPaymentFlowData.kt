package com.library.zomato.ordering.offerwall.v3.viewmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An offer that needs a payment method picked for it: what the payment kit is to pick by ([paymentMetaData]). */
class AutoPaymentFlowData(
    @SerializedName("payment_meta_data")
    val paymentMetaData: String? = null
) : Serializable
