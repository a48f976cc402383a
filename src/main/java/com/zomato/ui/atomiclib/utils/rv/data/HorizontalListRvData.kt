package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** A horizontal list row of the kind [listType]; [loadMoreConfig] is the call that loads more of it, if any. */
open class HorizontalListRvData(
    @SerializedName("list_type")
    override val listType: String? = null,
    @SerializedName("items")
    override val horizontalListItems: List<UniversalRvData>? = null,
    @SerializedName("load_more_config")
    val loadMoreConfig: ApiCallActionData? = null,
) : UniversalRvData, ListTypeData, HorizontalListItemsProvider, Serializable
