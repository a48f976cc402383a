package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.SimpleExoPlayer
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.PlayerWrapper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsViewHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoHost
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.util.Observable
import java.util.Observer

/**
 * The base of the video view models: it owns the player of the bound video, plays it with the
 * app-wide sound choice, and tells its view (through the interaction) and its controls what
 * changed.
 */
abstract class BaseVideoVM : Observer {

    var videoData: BaseVideoData? = null
        private set

    val config: VideoConfig?
        get() = videoData?.config

    var playerWrapper: PlayerWrapper? = null
        private set

    /** The view that shows the player; null while none is attached. */
    var host: VideoHost? = null

    /** VISIBLE while the video is loading. */
    var loaderVisibility: Int = View.GONE

    var isFullscreen = false
        private set

    var isControlsShown = false
        private set

    private var controlsViewHelper: ControlsViewHelper? = null

    private var videoViewInteraction: VideoViewVMInteraction? = null

    fun getControlsViewHelper(): ControlsViewHelper? = controlsViewHelper

    fun setControlsViewHelper(helper: ControlsViewHelper?) {
        controlsViewHelper = helper
    }

    /** The view the video shows in (the host's). */
    open val playerView: View?
        get() = host?.getPlayerView()

    /** Plays through [helper]'s player from now on. */
    fun setPlayerHelper(helper: ZExoPlayerViewHelper) {
        playerWrapper = helper.player
    }

    /** Shows the playback's current time on the controls. */
    open fun updateProgress() {
        controlsViewHelper?.updateTimeText()
    }

    fun setVideoViewInteraction(interaction: VideoViewVMInteraction?) {
        videoViewInteraction = interaction
    }

    /** A lift of the finger on the video shows the controls, or hides them when shown. */
    val controlsShowHideTouchListener = View.OnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_UP) onControlsVisibilityUpdated(!isControlsShown)
        true
    }

    abstract fun onPlayerResumed()
    abstract fun onPlaybackStopped()
    abstract fun stopProgressUpdates()
    abstract fun onTimeChanged(duration: Long)
    abstract fun detachHost()
    abstract fun registerPlayerListener(): Any?
    abstract fun registerSoundObserver()
    abstract fun unregisterSoundObserver()
    abstract val cornerRadiusBase: Float

    /**
     * Binds [data]: a new video gets a new player (the old one is released), set to the app's
     * sound choice; it starts unless its config turns autoplay off (0).
     */
    open fun setItem(data: BaseVideoData?) {
        if (data?.url != videoData?.url || playerWrapper == null) {
            release()
            playerWrapper = data?.url?.let { url ->
                PlayerWrapper(Playable(SimpleExoPlayer().apply { setMediaUri(url) }))
            }
        }
        videoData = data
        registerPlayerListener()
        registerSoundObserver()
        applySound()
        if (config?.autoplay != 0) resumePlayback()
    }

    fun resumePlayback() {
        playerWrapper?.play()
    }

    fun pauseVideo() {
        playerWrapper?.pause()
    }

    /** The player of the video being shown (null before one is attached). */
    val playable: PlayerWrapper? get() = playerWrapper

    fun setPlaying(playing: Boolean) = if (playing) resumePlayback() else pauseVideo()

    fun togglePlayPause() {
        if (playerWrapper?.isPlaying() == true) pauseVideo() else resumePlayback()
        controlsViewHelper?.updatePlayPauseIcon()
    }

    /** Turns the app-wide video sound on or off. */
    fun toggleMute() {
        VideoPreferences.setSoundPreference(!VideoPreferences.isSoundOn)
    }

    /** Switches between the small and the full-screen view. */
    fun handleZoomClick() {
        onFullscreenChanged(!isFullscreen)
    }

    /** Stops the video for good: its player is released. */
    fun releaseVideo() = release()

    open fun release() {
        stopProgressUpdates()
        unregisterSoundObserver()
        playerWrapper?.release()
        playerWrapper = null
    }

    open fun onVisibilityChanged(visible: Boolean) {
        if (!visible) pauseVideo()
    }

    open fun onFullscreenChanged(fullscreen: Boolean) {
        isFullscreen = fullscreen
        videoViewInteraction?.onFullscreenChanged(fullscreen)
    }

    /** The video reached its end: it is wound back to the start, paused. */
    open fun videoPlaybackEnded() {
        pauseVideo()
        playerWrapper?.seekTo(0L)
    }

    open fun onControlsVisibilityUpdated(visibility: Boolean) {
        isControlsShown = visibility
        videoViewInteraction?.onControlsVisibilityChanged(visibility)
    }

    /** The sound choice changed: the player follows it. */
    override fun update(o: Observable?, arg: Any?) {
        applySound()
        controlsViewHelper?.updateMuteVisibility()
    }

    private fun applySound() {
        playerWrapper?.setVolume(if (VideoPreferences.isSoundOn) 1f else 0f)
    }
}
