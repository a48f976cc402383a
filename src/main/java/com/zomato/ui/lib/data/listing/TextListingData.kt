package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A row of a text list: title, leading icon and the action a tap runs.
 */
class TextListingData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("icon")
    val iconData: IconData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
