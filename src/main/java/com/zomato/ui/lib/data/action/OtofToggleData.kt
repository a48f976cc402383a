package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of an on-time-or-free toggle action: whether the toggle is to be on. */
class OtofToggleData(
    @SerializedName("is_selected")
    val isSelected: Boolean? = null
) : Serializable
