package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A server button: its text, size ("small", "medium" …), type ("solid", "outline" …), colours,
 * suffix icon and the action it runs.
 */
class ButtonData(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("size")
    var size: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @SerializedName("color")
    var color: ColorData? = null,
    @SerializedName("suffix_icon")
    var suffixIcon: IconData? = null,
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null
) : Serializable
