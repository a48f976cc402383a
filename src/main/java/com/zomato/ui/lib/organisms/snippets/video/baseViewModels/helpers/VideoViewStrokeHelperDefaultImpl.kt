package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData

/** Keeps the border settings of the video that is bound. */
class VideoViewStrokeHelperDefaultImpl {
    var videoViewStrokeData: VideoViewStrokeData? = null
}
