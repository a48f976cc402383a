package com.library.zomato.ordering.order.history.recyclerview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A past order's card in the order history, by its order's [tabId]. */
class OrderItemCardData(
    @Expose @SerializedName("tab_id") val tabId: String? = null,
    @Expose @SerializedName("rating_now_snippet") val ratingNowSnippetData: RatingNowSnippetData? = null
) : UniversalRvData, Serializable
