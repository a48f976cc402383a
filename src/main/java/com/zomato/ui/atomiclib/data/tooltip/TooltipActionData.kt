package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tooltip that an action shows over a view: its title and subtitle, the length of its pointer,
 * its colours, where it sits, how long it shows, what a tap on it does, and its icon.
 */
class TooltipActionData(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("corner_pointer_length")
    val cornerPointerLength: Int? = null,
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @SerializedName("position")
    val position: String? = null,
    @SerializedName("duration")
    val duration: Long? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("icon")
    val icnData: IconData? = null
) : Serializable
