package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A pill that floats over a page, as the server sends it: its texts, icon, border and the action of a tap. */
class FloatingPillWidget(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("icon") val icon: IconData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @SerializedName("border_color") val borderColor: ColorData? = null,
) : BaseTrackingData()
