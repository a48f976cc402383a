package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName
import com.zomato.zimageloader.ImageLoaderCrossFadeConfig
import java.io.Serializable

/** How an image fades in once loaded, as the server says: over [duration] ms. */
class CrossFadeConfig(
    @SerializedName("duration")
    val duration: Long? = null,
) : Serializable {
    fun toImageLoaderCrossFadeConfig(): ImageLoaderCrossFadeConfig = ImageLoaderCrossFadeConfig(duration ?: ImageLoaderCrossFadeConfig.DEFAULT_DURATION)
}
