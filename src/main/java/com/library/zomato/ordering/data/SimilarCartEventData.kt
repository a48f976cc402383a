package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The event that offers a cart of a similar restaurant; the menu's repository emits it. Its
 * [actionItemDataList] run on the page named [pageIdentifier].
 */
class SimilarCartEventData(
    @SerializedName("actions")
    val actionItemDataList: List<ActionItemData>? = null,
    @SerializedName("page_identifier")
    val pageIdentifier: String? = null
) : Serializable
