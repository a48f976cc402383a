package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.MotionEvent
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * The view model of a video with the full control set that stands on its own (not in a list): a
 * full-screen video. Leaving full screen hands the position reached to [onExitFullScreen].
 */
class NonContainerVideoAllControlsType1VM(
    private val onExitFullScreen: (Long) -> Unit
) : BaseVideoVM(), ZExoSeekbar.ScrubInteraction {

    val currentPosition: Long?
        get() = playerWrapper?.getLatestPlaybackInfo()?.resumePosition

    /** No marks on this video's seekbar. */
    val markerData: ZExoSeekbar.SeekbarSegments? = null

    val seekbarData: ZExoSeekbar.ExoSeekbarListener?
        get() = playerWrapper?.let {
            ZExoSeekbar.ExoSeekbarListener(
                it.getLatestPlaybackInfo().resumePosition,
                it.playable.player?.bufferedPosition ?: 0L,
                it.getDuration()
            )
        }

    /** A tap on the left half of the controls winds back, on the right half forward, by 10 s. */
    val rewindForwardTouchListener = View.OnTouchListener { view, event ->
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val position = currentPosition ?: 0L
            seekTo(if (event.x < view.width / 2f) position - SKIP_MS else position + SKIP_MS)
        }
        true
    }

    /** Leaves full screen at [position]. */
    fun changeFullScreen(position: Long) {
        onExitFullScreen(position)
    }

    fun getMuteVisibility(): Int = if (config?.showMute == 1) View.VISIBLE else View.GONE

    fun getPauseVisibility(): Int = if (config?.showPause == 1) View.VISIBLE else View.GONE

    fun getPlayPauseIcon(): String = AtomicInit.getString(
        if (playerWrapper?.isPlaying() == true) R.string.icon_font_pause_button else R.string.icon_font_play
    )

    private var wasPlayingBeforeSeek = false

    override fun onSeekStarted() {
        wasPlayingBeforeSeek = playerWrapper?.isPlaying() == true
        pauseVideo()
    }

    override fun onSeekStopped() {
        if (wasPlayingBeforeSeek) resumePlayback()
    }

    override fun seekTo(progress: Long) = playerWrapper?.seekTo(progress.coerceAtLeast(0L))

    override fun onPlayerResumed() = Unit

    override fun onPlaybackStopped() = Unit

    override fun stopProgressUpdates() = Unit

    override fun onTimeChanged(duration: Long) = Unit

    override fun detachHost() {
        release()
        host = null
    }

    override fun registerPlayerListener() = playerWrapper?.let {
        if (!it.eventListeners.listeners.contains(this)) it.eventListeners.listeners.add(this)
    }

    override fun registerSoundObserver() = VideoPreferences.getInstance().addObserver(this)

    override fun unregisterSoundObserver() = VideoPreferences.getInstance().deleteObserver(this)

    override val cornerRadiusBase: Float = 0f

    private companion object {
        const val SKIP_MS = 10_000L
    }
}
