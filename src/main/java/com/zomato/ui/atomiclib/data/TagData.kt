package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A small tag: its text, the image (or animation) shown beside it, its colour and the action a tap runs. */
class TagData(
    @SerializedName("title")
    val tagText: TextData? = null,
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("bg_color")
    var tagColorData: ColorData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable {
    /** The tag's background gradient, when the server sends one instead of a plain colour. */
    @SerializedName("gradient")
    var gradientColorData: GradientColorData? = null

    /** The tag's outline colour. */
    @SerializedName("border_color")
    var borderColor: ColorData? = null
}
