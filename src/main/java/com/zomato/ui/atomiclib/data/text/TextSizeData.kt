package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A text's font as the server names it: its weight (e.g. "bold") and size step (e.g. "500"). */
class TextSizeData(
    @SerializedName("weight")
    val weight: String? = null,
    @SerializedName("size")
    val size: String? = null
) : Serializable
