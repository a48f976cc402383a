package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** Opens a video full screen: its [videoData]. */
class VideoViewerData(
    @SerializedName("video")
    val videoData: NetworkVideoData? = null
) : Serializable
