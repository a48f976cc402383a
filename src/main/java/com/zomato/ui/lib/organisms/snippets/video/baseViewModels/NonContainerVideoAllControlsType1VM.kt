package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.PlayerWrapper
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroExoHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * The view model of a video with the full control set that stands on its own (not in a list): a
 * full-screen video or a page's header video. Leaving full screen hands the position reached to
 * [onExitFullScreen]. Added to a lifecycle, it plays while resumed and is released when destroyed.
 */
open class NonContainerVideoAllControlsType1VM(
    private val onExitFullScreen: ((Long) -> Unit)?
) : BaseVideoVM(), ZExoSeekbar.ScrubInteraction, LifecycleEventObserver {

    /** The player of the bound video. */
    val toroPlayer: PlayerWrapper?
        get() = playerWrapper

    /** Drives the video in its view, once [setupPlayer] ran. */
    var playerViewHelper: ZExoPlayerViewHelper? = null
        private set

    /** Binds [data] to [playerView] from [playbackInfo]'s position; the thumbnail shows until the first frame. */
    fun setupPlayer(playerView: PlayerView, data: BaseVideoData, playbackInfo: PlaybackInfo) {
        setThumbnailVisibility(true)
        setItem(data)
        val helper = createExoPlayerViewHelper(playerView)
        playerViewHelper = helper
        playerView.player = helper.player.playable.player
        playerWrapper?.seekTo(playbackInfo.resumePosition)
    }

    /** The helper that drives this video in [playerView]: over this model's player. */
    open fun createExoPlayerViewHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val helper = ToroExoHelper.getInstance(playerView?.context)
        return ZExoPlayerViewHelper.Builder()
            .toroPlayerHost(toroPlayer)
            .videoUri(Uri.parse(videoData?.url.orEmpty()))
            .snippetVideoConfig(videoData?.snippetVideoConfig)
            .build(helper.getCreator(helper.getDefaultConfig()))
    }

    /** Shows or hides the video's thumbnail; a full-screen video has none. */
    open fun setThumbnailVisibility(visible: Boolean) = Unit

    /** Whether [error] was handled (playback goes on); by default it is not. */
    open fun handlePlayerError(error: ExoPlaybackException): Boolean = false

    /** The player's state changed: the loader shows while buffering, and an ended video winds back. */
    open fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        loaderVisibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        if (playbackState == Player.STATE_ENDED) videoPlaybackEnded()
    }

    /** The first frame is on screen: the loader goes. */
    open fun onRenderedFirstFrame() {
        loaderVisibility = View.GONE
    }

    /** Plays [player] again from where it stands. */
    fun restartPlayback(player: PlayerWrapper) {
        player.seekTo(player.getLatestPlaybackInfo().resumePosition)
        player.play()
    }

    fun resumeVideo() = resumePlayback()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumePlayback()
            Lifecycle.Event.ON_PAUSE -> pauseVideo()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> Unit
        }
    }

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

    /** A tap on the video plays or pauses it. */
    fun onVideoClicked() = togglePlayPause()

    /** Leaves full screen at [position]. */
    fun changeFullScreen(position: Long) {
        onExitFullScreen?.invoke(position)
    }

    /** The close button: the video stops and full screen is left where it stopped. */
    fun onCloseClicked() {
        pauseVideo()
        changeFullScreen(currentPosition ?: 0L)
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
