package com.library.zomato.ordering.fab

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tooltip over the menu's button: its text and the action that a tap on it runs. */
class ToolTipConfigData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
