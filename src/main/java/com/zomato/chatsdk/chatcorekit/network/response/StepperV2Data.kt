package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An item-selection option's stepper: its labels and the count chosen on it. */
class StepperV2Data(
    @SerializedName("labels") val labels: List<TextData>? = null,
    @SerializedName("count") var count: Int = 0
) : Serializable
