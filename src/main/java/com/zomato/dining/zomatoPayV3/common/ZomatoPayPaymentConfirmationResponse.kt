package com.zomato.dining.zomatoPayV3.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The dialog that confirms a Zomato Pay payment before it is made: its title and message. */
data class ZomatoPayPaymentConfirmationResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null
) : Serializable
