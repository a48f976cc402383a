package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A button of an action sheet (from the server): its text and the action a tap runs. */
class ActionSheetButtonData(
    @SerializedName("text") val text: TextData? = null,
    @SerializedName("click_action") private val clickAction: ActionItemData? = null
) : Serializable {
    fun getClickAction(): ActionItemData? = clickAction
}
