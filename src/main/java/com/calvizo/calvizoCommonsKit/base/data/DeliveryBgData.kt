package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The background of the quick-delivery tracking page's top part: an [image] (its animation when it
 * has one) over a gradient of [colors].
 */
class DeliveryBgData(
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("colors")
    val colors: List<ColorData>? = null
) : Serializable
