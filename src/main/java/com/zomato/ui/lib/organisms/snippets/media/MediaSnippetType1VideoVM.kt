package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.atomiclib.utils.video.toro.PlayerWrapper
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

/**
 * The view model of a media snippet type 1's video, shown in [videoView]: it plays [mediaData]
 * and tells [interaction] when the video ended.
 */
class MediaSnippetType1VideoVM(
    private val videoView: MediaSnippetType1VideoView,
    private var mediaData: MediaSnippetType1VideoData,
    private val interaction: Interaction?
) : NonContainerVideoAllControlsType1VM(null) {

    /** Hears the video's events: its end, its first frame and a play the user asked for. */
    interface Listener {
        fun handleVideoEnded()
        fun onRenderedFirstFrame()
        fun handleExplicitPlay()
    }

    /** The helper that drives the video in its view (null: not set up yet). */
    val playerHelper: ZExoPlayerViewHelper?
        get() = playerViewHelper

    /** The video ended: it winds back to its start and waits. */
    fun onVideoEnded() {
        playerWrapper?.seekTo(0L)
        pauseVideo()
    }

    /** Hears the video's playback. */
    interface Interaction {
        fun onVideoPlaybackEnded()
    }

    /** Where the video stands: its position and length, in ms. */
    class SeekbarProgress(val currentPosition: Long, val duration: Long)

    /** The player of the bound video. */
    val player: PlayerWrapper?
        get() = playerWrapper

    val seekbarProgress: SeekbarProgress?
        get() = playerWrapper?.let { SeekbarProgress(it.getLatestPlaybackInfo().resumePosition, it.getDuration()) }

    fun setItem(data: MediaSnippetType1VideoData) {
        mediaData = data
        setItem(data.getVideoData())
    }

    /** Binds the video to the view's player from its start. */
    fun attach() {
        val data = mediaData.getVideoData() ?: return
        videoView.keepScreenOn = mediaData.shouldKeepScreenOn()
        setupPlayer(videoView.playerView, data, PlaybackInfo())
    }

    fun play() = resumePlayback()

    fun pause() = pauseVideo()

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        interaction?.onVideoPlaybackEnded()
    }
}
