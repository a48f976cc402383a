package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The image-text snippet V2 type 56: the tag at its top left, its background and border colours. */
class V2ImageTextSnippetDataType56(
    @SerializedName("top_left_tag")
    val topLeftTagData: TagData? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    val borderColor: ColorData? = null
) : Serializable {
    /** A tag's background colour. */
    class TagData(
        @SerializedName("bg_color")
        val tagColorData: ColorData? = null
    ) : Serializable
}
