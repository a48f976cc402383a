package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig
import java.io.Serializable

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

    /** How the video plays full screen. */
    @SerializedName("full_screen_video_config")
    @Expose
    val fullScreenVideoConfig: FullScreenVideoConfig? = null

    /** The full-screen player's config: its [orientation] (1: landscape), [forceFullScreen] (1: yes) and where it starts ([startVideoTime], ms). */
    class FullScreenVideoConfig(
        @SerializedName("orientation")
        val orientation: Int? = null,
        @SerializedName("force_full_screen")
        val forceFullScreen: Int? = null,
        @SerializedName("start_video_time")
        val startVideoTime: Int? = null
    ) : Serializable
}
