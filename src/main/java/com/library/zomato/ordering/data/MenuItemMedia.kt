package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** One photo or video of a menu item ([type] "image" or "video"); [mediaData] is the one its type names. */
class MenuItemMedia(
    @SerializedName("type") val type: String? = null,
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("video") val video: NetworkVideoData? = null,
) : Serializable {
    val mediaData: Any?
        get() = when (type) {
            "image" -> image
            "video" -> video
            else -> null
        }
}
