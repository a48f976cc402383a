package com.zomato.gamification.trivia.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A trivia game's cart as the server sends it: what the payment SDK is handed to pay for it. */
class TriviaCartResponseModel(
    @SerializedName("payment_sdk_data")
    val paymentSdkData: JsonObject? = null
) : Serializable
