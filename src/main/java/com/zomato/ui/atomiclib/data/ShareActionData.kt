package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The data of a "share" action: the [text] and [url] shared, with an [image] (or an [imageUrl], cropped unless [shouldSkipImageCrop]). */
class ShareActionData(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("should_skip_image_crop")
    val shouldSkipImageCrop: Boolean? = null,
    @SerializedName("tracking_data")
    val trackingData: String? = null
) : Serializable
