package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAlphaHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoHost
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import java.lang.ref.WeakReference

/**
 * The full-screen player's video on [activity]'s page (whose view model, [pageViewModelRef], holds it):
 * it plays the page's video, and its controls show and hide with a tap; a double tap on the left or
 * right of the video goes back or forward [SEEK_STEP_MS].
 */
class SetupViewModel5VideoViewModel1(
    private val activity: FullScreenVideoPlayer1Activity,
    private val pageViewModelRef: WeakReference<FullScreenVideoPlayer1PageVM?>
) : VideoAllControlsType1VM(null), FullScreenVideoPlayer1PageVM.VideoViewModel {

    /** The page's video that is played (null before [initialize]). */
    var data: FullScreenVideoPlayer1Data? = null
        private set

    /** The view that holds the player (the page's player container, once it hosts this model). */
    val player: VideoHost?
        get() = host

    /** Fades or hides the page's controls as they show and hide. */
    var controlsHelper: ControlsAlphaHelper?
        get() = fadeHelper
        set(value) {
            fadeHelper = value
        }

    /**
     * Plays [videoData] in [playerView] from [playbackInfo]'s position, full screen when the data says so;
     * a video without its own url plays from the video that the page was opened with. The page lays the
     * player out at the video's aspect ratio.
     */
    fun initialize(playerView: PlayerView, videoData: FullScreenVideoPlayer1Data, playbackInfo: PlaybackInfo) {
        if (videoData.url == null) videoData.url = videoData.from?.url
        data = videoData
        pageViewModelRef.get()?.data?.let { layout ->
            videoData.originalAspectRatio?.let { layout.aspectRatio = it }
            layout.refresh()
        }
        setItem(videoData)
        onFullscreenChanged(videoData.isFullscreen)
        attachPlayerView(playerView)
        if (playbackInfo.resumePosition > 0) seekTo(playbackInfo.resumePosition)
    }

    /** [playerView] shows this model's player. */
    fun attachPlayerView(playerView: PlayerView) {
        playerView.player = playerWrapper?.playable?.player
    }

    /** Plays the video on. */
    fun playVideo() {
        resumePlayback()
        data?.isPlaying = true
    }

    /** The controls (shown or not), the bar at the bottom and the bar at the top: View visibilities. */
    fun getControlsVisibility(): Int = if (isControlsVisible()) View.VISIBLE else View.GONE

    fun getBottomControlsVisibility(): Int = if (isControlsVisible()) getPlaybackControlsVisibility() else View.GONE

    fun getTopControlsVisibility(): Int = getControlsVisibility()

    /** The seekbar shows with the controls when the video's config shows one. */
    @JvmName("seekbarVisibilityWithControls")
    fun getSeekbarVisibility(): Int = if (isControlsVisible()) seekbarVisibility else View.GONE

    /** The seekbar's markers and its position. */
    val markerData: ZExoSeekbar.SeekbarSegments
        get() = getSeekbarPreviewData()

    @get:JvmName("seekbarDataForPage")
    val seekbarData: ZExoSeekbar.ExoSeekbarListener?
        get() = getSeekbarData()

    /** The touch areas' listeners: a tap shows or hides the controls, a double tap seeks. */
    val leftTouchListener: View.OnTouchListener = seekTouchListener(-SEEK_STEP_MS)
    val rightTouchListener: View.OnTouchListener = seekTouchListener(SEEK_STEP_MS)

    private fun seekTouchListener(step: Long): View.OnTouchListener {
        val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            // The touch area takes the gesture from its first touch, or the rest of it never arrives.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onControlsClicked()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                val position = playerWrapper?.getLatestPlaybackInfo()?.resumePosition ?: return false
                seekTo((position + step).coerceAtLeast(0L))
                return true
            }
        })
        return View.OnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    override fun onControlsClicked() {
        if (isControlsVisible()) hideControls() else showControls()
    }

    override fun onPlayPauseClicked() {
        togglePlayPause()
        data?.isPlaying = playerWrapper?.isPlaying() == true
    }

    companion object {
        const val SEEK_STEP_MS = 10_000L
    }
}
