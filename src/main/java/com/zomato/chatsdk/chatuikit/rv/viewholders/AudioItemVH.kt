package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A chat audio message row; a tap pauses what plays and tells [interaction] with the row's [currentData]. */
class AudioItemVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onAudioItemClicked(data: AudioItemData)
    }

    /** What plays the chat's audio. */
    interface AudioPlayer {
        fun pause()
        fun togglePlayback()
    }

    var audioPlayerViewModel: AudioPlayer? = null
    var currentData: AudioItemData? = null
}

/** An audio message: the url of its audio and its length in seconds. */
class AudioItemData(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("duration")
    val duration: Int? = null
) : Serializable
