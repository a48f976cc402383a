package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A Zomato Pay transaction's status ("success", "pending", "failed") and the message to show. */
data class ZomatoPayV3PaymentStatusResponseWrapper(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
) : Serializable
