package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A server alert popup: the button that turns it down. */
class AlertData(
    @SerializedName("negative_action")
    var negativeAction: ButtonData? = null
) : Serializable
