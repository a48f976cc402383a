package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A border from the server ("border"): its colours and its width in dp. */
class Border(
    @SerializedName("colors")
    val colors: List<ColorData>? = null,
    @SerializedName("width")
    val width: Int? = null
) : Serializable
