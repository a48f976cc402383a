package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig
import java.io.Serializable

/**
 * The video that a media snippet type 1 plays: a copy of a server video ([setFrom]) with its own
 * config, and whether it keeps the screen on and takes the audio focus while it plays.
 */
class MediaSnippetType1VideoData : Serializable {
    private var keepScreenOn = true
    private var takeAudioFocus = true
    private var video: BaseVideoData? = null

    fun setShouldKeepScreenOn(keep: Boolean) {
        keepScreenOn = keep
    }

    fun shouldKeepScreenOn(): Boolean = keepScreenOn

    fun setShouldTakeAudioFocus(take: Boolean) {
        takeAudioFocus = take
    }

    fun shouldTakeAudioFocus(): Boolean = takeAudioFocus

    /** Takes [data]'s address and a copy of its config (so changes here leave [data] as it is). */
    fun setFrom(data: BaseVideoData) {
        val config = data.config?.let { VideoConfig(it.autoplay, it.expandable, it.orientation, it.showMute, it.showPause, it.showSeekbar) }
        video = BaseVideoData(data.url, config)
    }

    fun getSnippetVideoConfig(): VideoConfig? = video?.config

    /** The video to play, as the players take it. */
    fun getVideoData(): BaseVideoData? = video
}
