package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The full-screen video page's data; [shareData] is what its share button shares.
 */
class FullScreenVideoPlayer1Data(
    @SerializedName("share_data")
    val shareData: Any? = null
) : Serializable {
    /** The snippet the video is played from. */
    var parentData: com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20? = null

    /** The video's width over its height. */
    var originalAspectRatio: Float? = null

    /** The video played. */
    var from: com.zomato.ui.lib.data.video.NetworkVideoData? = null

    /** How the page plays the video: [FullScreenVideoConfig.thresholdAction] runs once it has played far enough. */
    @SerializedName("config")
    var fullScreenVideoConfig: FullScreenVideoConfig? = null

    class FullScreenVideoConfig(
        @SerializedName("threshold_action")
        val thresholdAction: com.zomato.ui.atomiclib.data.action.ApiCallActionData? = null
    ) : Serializable
}
