package com.zomato.ui.lib.data.video

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig

/** A video that the server sends: its address and how it plays. */
class NetworkVideoData(
    url: String? = null,
    config: VideoConfig? = null
) : BaseVideoData(url, config)
