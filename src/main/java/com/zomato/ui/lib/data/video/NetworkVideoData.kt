package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig

/** A video that the server sends: its address, how it plays and its cover image. */
class NetworkVideoData(
    url: String? = null,
    config: VideoConfig? = null,
    @SerializedName("thumbnail_url")
    @Expose
    val thumbnailUrl: String? = null
) : BaseVideoData(url, config)
