package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** The data of a checkbox snippet (type 3): the checkbox and its label, the snippet's tap action and its tracking. */
class ZCheckBoxType3Data(
    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,
    /** The snippet's own tap action (without it, a tap toggles the checkbox). */
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("tracking_data")
    @Expose
    val trackingDataList: List<TrackingData>? = null
) : Serializable
