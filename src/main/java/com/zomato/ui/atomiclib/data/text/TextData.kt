package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server text.
 */
class TextData(
    @SerializedName("text")
    val text: String? = null
) : Serializable
