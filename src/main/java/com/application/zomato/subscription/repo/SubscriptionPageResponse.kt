package com.application.zomato.subscription.repo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The subscription page from the server: its header and its footer. */
class SubscriptionPageResponse(
    @SerializedName("header")
    val header: SubscriptionHeaderData? = null,
    @SerializedName("footer")
    val footer: SubscriptionFooterData? = null
) : Serializable
