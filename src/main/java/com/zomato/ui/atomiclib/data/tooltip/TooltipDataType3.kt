package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A tooltip with images; a tap on its first bottom image runs that image's click action. */
class TooltipDataType3(
    @SerializedName("bottom_image1")
    val bottomImage1Data: ImageData? = null,
    @SerializedName("bottom_image2")
    val bottomImage2Data: ImageData? = null
) : Serializable
