package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A horizontal rail whose rows snap into place. */
class HorizontalSnapRvData(
    @SerializedName("items")
    override val horizontalListItems: List<UniversalRvData>? = null,
) : UniversalRvData, HorizontalListItemsProvider, Serializable
