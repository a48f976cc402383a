package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** A video that the home screen floats over its tabs, and the button that closes it. */
class MediaOverlay(
    @SerializedName("video")
    @Expose
    val video: NetworkVideoData? = null,
    @SerializedName("dismiss_button")
    @Expose
    val dismissButton: ButtonData? = null
) : Serializable
