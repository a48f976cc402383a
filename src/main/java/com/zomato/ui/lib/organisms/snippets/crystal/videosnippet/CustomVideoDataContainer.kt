package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** A list item of the crystal video snippet that holds its video ([videoData]). */
interface CustomVideoDataContainer {
    val videoData: CustomVideoData?
}

/** A crystal video: its [media] (a NetworkVideoData for a video). */
class CustomVideoData(
    @SerializedName("media")
    val media: Media? = null
) : Serializable
