package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The snippet's cycling images: the one shown ([animationCurrentImagePosition]) and how many switches ran. */
class V2ImageTextSnippetDataType15ImageContainerData(
    @SerializedName("images")
    val images: List<ImageData>? = null
) : Serializable {
    var animationCurrentImagePosition = 0
    var animationPlayedCurrentCount = 0
}
