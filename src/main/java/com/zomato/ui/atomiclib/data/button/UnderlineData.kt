package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The underline drawn under a button's text: its colour, the offset below the text and the
 * stroke size (dimension resources), and its width in dp (null: the whole line).
 */
class UnderlineData(
    @SerializedName("color")
    val color: ColorData? = null,
    @SerializedName("y_offset")
    val yOffset: Int? = null,
    @SerializedName("stroke_size")
    val strokeSize: Int? = null,
    @SerializedName("width")
    val width: Float? = null
) : Serializable
