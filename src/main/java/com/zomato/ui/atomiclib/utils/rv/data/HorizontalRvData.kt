package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A horizontal rail of rows ([horizontalListItems], which the page may replace). */
open class HorizontalRvData(
    @SerializedName("items")
    override var horizontalListItems: List<UniversalRvData>? = null,
) : UniversalRvData, HorizontalListItemsProvider, Serializable
