package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A video that a snippet plays: where it is and how it plays. */
open class BaseVideoData(
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("config")
    @Expose
    var config: VideoConfig? = null
) : Serializable {
    /** How the video plays (the name some callers use for [config]). */
    val snippetVideoConfig: VideoConfig?
        get() = config
}
