package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One asset placed on a game board; a tap on it runs [clickAction]. */
class AssetPosition(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
