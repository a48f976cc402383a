package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * A server text, with its colour and its alignment ("left", "center", "right").
 */
class TextData(
    @SerializedName("text")
    var text: String? = null
) : Serializable {

    @SerializedName("color")
    var color: ColorData? = null

    @SerializedName("alignment")
    var alignment: String? = null

    @SerializedName("font")
    var font: TextSizeData? = null

    /** A text with its [color] and [font]. */
    constructor(text: String?, color: ColorData?, font: TextSizeData?) : this(text) {
        this.color = color
        this.font = font
    }
}
