package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** A video snippet: its [videoData]. */
class ImageTextSnippetDataType20(
    @SerializedName("video")
    val videoData: NetworkVideoData? = null
) : Serializable
