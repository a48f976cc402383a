package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The full-screen video page's data; [shareData] is what its share button shares.
 */
class FullScreenVideoPlayer1Data(
    @SerializedName("share_data")
    val shareData: Any? = null
) : Serializable
