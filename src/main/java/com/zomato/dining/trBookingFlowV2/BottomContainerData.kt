package com.zomato.dining.trBookingFlowV2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The booking page's bottom bar: its button runs the button's click action. */
class BottomContainerData(
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : Serializable
