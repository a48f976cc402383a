package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The image-text snippet (V2 type 53) from the server: a search page's banner, its image and title,
 * on a [gradientColorData] background (else [bgColor]).
 */
class V2ImageTextSnippetDataType53(
    @SerializedName("image")
    val imageData: ImageData? = null,
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : UniversalRvData, Serializable
