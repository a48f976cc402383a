package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.io.Serializable

/**
 * The full-screen video page's data: the video ([id], played from its url), and [shareData], what
 * its share button shares.
 */
class FullScreenVideoPlayer1Data(
    @SerializedName("share_data")
    val shareData: Any? = null,
    @SerializedName("id")
    val id: String? = null
) : BaseVideoData(), Serializable {
    /** Whether the video plays full screen, and whether it is playing. */
    var isFullscreen = false
    var isPlaying = false

    /** The snippet the video is played from. */
    var parentData: ImageTextSnippetDataType20? = null

    /** The video's width over its height. */
    var originalAspectRatio: Float? = null

    /** The video played. */
    var from: NetworkVideoData? = null

    /** How the page plays the video: [FullScreenVideoConfig.thresholdAction] runs once it has played far enough. */
    @SerializedName("full_screen_video_config")
    var fullScreenVideoConfig: FullScreenVideoConfig? = null

    /** [orientation] 2: the page plays in portrait. */
    class FullScreenVideoConfig(
        @SerializedName("threshold_action")
        val thresholdAction: ApiCallActionData? = null,
        @SerializedName("orientation")
        val orientation: Int? = null
    ) : Serializable
}
