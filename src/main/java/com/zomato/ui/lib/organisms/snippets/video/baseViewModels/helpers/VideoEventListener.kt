package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** Hears what the user does with a video and when it ends. */
interface VideoEventListener {
    fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)
    fun videoPlaybackEnded()
}
