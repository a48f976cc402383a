package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the full-screen player opens with: the video page's [data]. */
class FullScreenVideoPlayer1PageData(
    @SerializedName("data")
    val data: FullScreenVideoPlayer1Data? = null,
    /** The videos of the page, played in turn. */
    val snippetList: List<FullScreenVideoPlayer1Data>? = null,
    /** Whether the player opens full screen. */
    val forceFullScrren: Boolean? = null,
    /** Where the video starts, in milliseconds. */
    val startVideoTime: Long? = null,
) : Serializable
