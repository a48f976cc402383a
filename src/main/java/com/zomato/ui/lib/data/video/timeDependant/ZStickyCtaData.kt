package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The button that sticks over a video (from the server): its text and action. */
class ZStickyCtaData(
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : Serializable
