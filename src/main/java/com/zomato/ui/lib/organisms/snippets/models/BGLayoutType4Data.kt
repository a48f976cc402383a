package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** The background layout (type 4) under a horizontal list: a tap on its button runs [clickAction]. */
class BGLayoutType4Data(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("layout_data")
    val layoutData: LayoutData? = null,
) : BaseTrackingData(), Serializable {

    /** How the background looks: its colour. */
    class LayoutData(
        @SerializedName("bg_color")
        val bgColor: ColorData? = null
    ) : Serializable
}
