package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A video with the full control set (seekbar, mute, pause, full screen); [aspectRatio] is its
 * "width:height" (e.g. "16:9").
 */
class VideoAllControlsType1Data(
    url: String? = null,
    config: VideoConfig? = null,
    @SerializedName("auto_hide_controls")
    @Expose
    override val autoHideControls: Boolean = false,
    @SerializedName("show_stroke")
    @Expose
    override val showStroke: Boolean = false,
    @SerializedName("make_corners_rounded")
    @Expose
    override val makeCornersRounded: Boolean = false
) : BaseVideoData(url, config), AutoHideVideoData, VideoViewStrokeData, VideoViewFullscreenData {

    /** A copy of [data], to show it elsewhere (e.g. full screen) without changing [data]. */
    constructor(data: VideoAllControlsType1Data) : this(
        data.url, data.config, data.autoHideControls, data.showStroke, data.makeCornersRounded
    ) {
        isFullscreen = data.isFullscreen
        aspectRatio = data.aspectRatio
    }

    @SerializedName("is_fullscreen")
    @Expose
    override var isFullscreen: Boolean = false

    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: String? = null

    /** Plays [data]'s video: its address and config. */
    fun setFrom(data: BaseVideoData) {
        url = data.url
        config = data.config
    }
}
