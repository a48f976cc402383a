package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a Zomato Pay payment: the order made for it, whose transaction is then followed. */
data class ZomatoPayPlaceOrderResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("order_id") val orderId: String? = null
) : Serializable
