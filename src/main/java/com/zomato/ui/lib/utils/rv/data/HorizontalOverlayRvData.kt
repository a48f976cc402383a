package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A horizontal rail whose rows overlap. */
class HorizontalOverlayRvData(
    @SerializedName("items")
    override val horizontalListItems: List<UniversalRvData>? = null,
) : UniversalRvData, HorizontalListItemsProvider, Serializable
