package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One radio row of a tooltip: its title, whether it starts selected, its radio's colour
 * ([checkBox]) and the action a pick runs ("update_action_button" carries the bottom button's
 * new data).
 */
class RadioButtonItems(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("is_selected")
    val isSelected: Boolean? = null,
    @SerializedName("checkbox")
    val checkBox: CheckBoxData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
