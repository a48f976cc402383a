package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A full-screen video playlist as the server sends it: the video it opens on ([activeIndex]). */
class PlaylistData(
    @Expose @SerializedName("active_index") val activeIndex: Int? = null
) : Serializable
