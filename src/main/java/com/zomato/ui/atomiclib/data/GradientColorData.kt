package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A background gradient: its colours from start to end. */
class GradientColorData(
    @SerializedName("colors")
    val colors: List<ColorData>? = null
) : Serializable
