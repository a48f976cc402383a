package com.zomato.dining.resPageV2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The restaurant page's bottom bar, as the server sends it: its first and second buttons. */
class BottomContainer(
    @SerializedName("button1")
    val button1: ButtonData? = null,
    /** Its second button. */
    @SerializedName("button2")
    val button2: ButtonData? = null
) : Serializable
