package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cancellation feedback page that follows the refund page, as the server sends it. */
class GoldCancellationFeedbackPageData(
    @SerializedName("page_data")
    val pageData: JsonObject? = null
) : Serializable
