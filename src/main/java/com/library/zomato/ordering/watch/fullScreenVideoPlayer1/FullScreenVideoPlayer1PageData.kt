package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the full-screen player opens with: the video page's [data]. */
class FullScreenVideoPlayer1PageData(
    @SerializedName("data")
    val data: FullScreenVideoPlayer1Data? = null,
) : Serializable
