package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A full-screen video playlist as the server sends it: the video it opens on ([activeIndex]) and its videos' snippets ([results]). */
class PlaylistData(
    @Expose @SerializedName("active_index") val activeIndex: Int? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null
) : Serializable
