package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

/** The image-text snippet V2 type 19: the tag under its image, whose ends may be fully round. */
class V2ImageTextSnippetDataType19(
    @SerializedName("tag")
    val tagData: TagData? = null,
    @SerializedName("bottom_tag_radius_equal_to_height")
    val bottomTagRadiusEqualToHeight: Boolean? = null
) : Serializable {
    /** The tag's background gradient. */
    class TagData(
        @SerializedName("gradient")
        val gradientColorData: GradientColorData? = null
    ) : Serializable
}
