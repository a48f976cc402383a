package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A container's colour switch: its background goes from [fromColor] to [toColor]. */
class ColorSwitchData(
    @SerializedName("from_color")
    val fromColor: ColorData? = null,
    @SerializedName("to_color")
    val toColor: ColorData? = null
) : Serializable
