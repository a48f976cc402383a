package com.library.zomato.ordering.fullScreenVideoType1.domain

import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoHost
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import java.lang.ref.WeakReference

/**
 * The full-screen video page's video: plays [data] in the page's [playerView] from
 * [playbackInfo]'s position, with the full control set, full screen when [data] says so. It tells
 * the page what happens through the callbacks the page sets: leaving full screen hands over the
 * position reached and is the page's back press. Released, it leaves [pageViewModel], so that the
 * page's next data builds a new one.
 */
class FullScreenVideoSnippetVM(
    playerView: PlayerView,
    val data: VideoAllControlsType1Data,
    private val playbackInfo: PlaybackInfo?,
    private val pageViewModel: WeakReference<FullScreenVideoPlayer0ViewModel?>,
) : VideoAllControlsType1VM(null) {

    /** Told the position reached (ms) when the video leaves full screen. */
    var doVideoActionType1Callback: ((Long) -> Unit)? = null

    /** Told that the video stopped (paused or ended). */
    var doVideoActionType2Callback: (() -> Unit)? = null

    /** Told when the controls show or hide and when the video goes in or out of full screen. */
    var snippetInteractionProvider: VideoViewVMInteraction? = null

    /** Told that the video played to its end. */
    var setPlaybackFinishListener: (() -> Unit)? = null

    /** Whether [playbackInfo]'s start position was applied (only on the first binding). */
    private var startApplied = false

    init {
        setItem(data)
        bindVmToView(playerView)
        if (data.isFullscreen) onFullscreenChanged(true)
    }

    /** "width:height" of the video, as its data gives it (null: not known). */
    fun getAspectRatio(): String? = data.aspectRatio

    /** Shows the video in [playerView] (the page's; anew after its view was re-created). */
    fun bindVmToView(playerView: PlayerView) {
        host = object : VideoHost {
            override fun getPlayerView(): View = playerView
        }
        playerView.player = playerWrapper?.playable?.player
        if (!startApplied) {
            startApplied = true
            playbackInfo?.let { seekTo(it.resumePosition) }
        }
    }

    override fun onFullscreenChanged(fullscreen: Boolean) {
        super.onFullscreenChanged(fullscreen)
        snippetInteractionProvider?.onFullscreenChanged(fullscreen)
        if (!fullscreen) {
            doVideoActionType1Callback?.invoke(playerWrapper?.getLatestPlaybackInfo()?.resumePosition ?: 0L)
            backPressListener()
        }
    }

    override fun onControlsVisibilityUpdated(visibility: Boolean) {
        super.onControlsVisibilityUpdated(visibility)
        snippetInteractionProvider?.onControlsVisibilityChanged(visibility)
    }

    /** A pause tells the page where the video stands. */
    override fun onPlaybackStopped() {
        super.onPlaybackStopped()
        videoData?.let { video ->
            getPlaybackPositionListener()?.invoke(video, playerWrapper?.getLatestPlaybackInfo()?.resumePosition ?: 0L)
        }
        doVideoActionType2Callback?.invoke()
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        setPlaybackFinishListener?.invoke()
    }

    override fun release() {
        super.release()
        pageViewModel.get()?.takeIf { it.videoSnippetVM === this }?.videoSnippetVM = null
    }
}
