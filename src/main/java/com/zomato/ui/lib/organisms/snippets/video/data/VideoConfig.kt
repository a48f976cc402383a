package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a server video plays and which controls it shows; 1 turns a flag on, 0 off. */
class VideoConfig(
    @SerializedName("autoplay")
    @Expose
    val autoplay: Int? = null,
    @SerializedName("expandable")
    @Expose
    val expandable: Int? = null,
    @SerializedName("orientation")
    @Expose
    val orientation: Int? = null,
    showMute: Int? = null,
    @SerializedName("show_pause")
    @Expose
    val showPause: Int? = null,
    @SerializedName("show_seekbar")
    @Expose
    val showSeekbar: Int? = null,
    @SerializedName("has_audio")
    @Expose
    val hasAudio: Int? = null
) : Serializable {
    /** Whether the mute button shows (1) or not (0). */
    @SerializedName("show_mute")
    @Expose
    var showMute: Int? = showMute
        private set

    fun setShowMute(show: Int) {
        showMute = show
    }
}
