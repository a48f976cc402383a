package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig

/** A video that the server sends: its address, how it plays and the image shown until it does. */
class NetworkVideoData(
    url: String? = null,
    config: VideoConfig? = null,
    @SerializedName("thumbnail")
    @Expose
    val thumbnail: ImageData? = null
) : BaseVideoData(url, config) {
    /** The video's width over its height; null when the server gives none. */
    @SerializedName("aspect_ratio")
    @Expose
    val aspectRatio: Float? = null
}
