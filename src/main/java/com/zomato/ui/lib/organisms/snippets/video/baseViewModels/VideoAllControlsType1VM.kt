/*
 * Holds the state of a video snippet with full playback controls: time, duration, remaining time
 * and seekbar data, each pushed to the helper from getControlsViewHelper() when it changes. A
 * main-thread Handler runs two timed jobs. updateProgress reposts itself one second later to
 * refresh position, buffer and duration. scheduleAutoHide posts a delayed hideControls, but only
 * while the video plays and autoHideControls is set. Seek, resume, touch and visibility callbacks
 * switch controlsVisible, start or cancel these jobs, and pass events to the weakly held
 * VideoEventListener.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.view.GestureDetectorCompat
import com.application.zomato.R
import com.google.android.exoplayer2.util.Util
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAlphaHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsGestureListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHost
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewStrokeHelperDefaultImpl
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.ExoSeekbarListener
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarSegments
import com.zomato.ui.lib.organisms.snippets.video.data.AutoHideVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference
import java.util.Formatter

/**
 * The listener is held through a WeakReference, so this view model does not keep it reachable;
 * every use goes through get() and is skipped once the referent is cleared.
 */
open class VideoAllControlsType1VM(
    open val listenerReference: WeakReference<out VideoEventListener>?
) : BaseVideoVM(), VideoControlsHost {

    companion object {
        @JvmStatic
        fun getSoundIconText(): String = if (VideoPreferences.isSoundOn) {
            AtomicInit.getString(R.string.icon_font_sound_on)
        } else {
            AtomicInit.getString(R.string.icon_font_sound_no)
        }
    }

    /**
     * Receives stroke data in setItem; strokeWidth, strokeColor and cornerRadius read it from
     * here, while cornerRadiusBase reads videoData instead.
     */
    private val strokeHelper = VideoViewStrokeHelperDefaultImpl()

    /**
     * True while a seek is in progress or controls are being revealed; while it is set,
     * scheduleAutoHide posts nothing and updateProgress leaves the time text alone.
     */
    private var controlsVisible: Boolean = false
    internal var fadeHelper: ControlsAlphaHelper? = null

    internal var seekStartListener: ((ExoSeekbarListener?) -> Unit)? = null

    internal var seekStopListener: ((ExoSeekbarListener?) -> Unit)? = null

    private var playbackPositionListener: ((BaseVideoData, Long) -> Unit)? = null

    private var timeText = "00:00"

    /**
     * Each assignment goes straight to the view helper; updateProgress rewrites it on every tick.
     */
    var durationText: String = "--:--"
        set(value) {
            field = value
            getControlsViewHelper()?.updateDurationText()
        }

    // Posted every second while the progress is being tracked
    private val progressUpdateRunnable = Runnable { updateProgress() }

    // Posted to hide the controls after a delay
    private val hideControlsRunnable = Runnable { hideControls() }
    /**
     * Distinct from controlsVisible: this is the view visibility, only ever VISIBLE or GONE, read
     * through visibilityState.
     */
    private var controlsVisibility = View.GONE
    private var gestureDetector: GestureDetectorCompat? = null

    val canShowControls: Boolean = true

    private var controlsEnabled = true

    /**
     * canShowControls is fixed at true, so this depends only on whether the loader is GONE.
     */
    val canShowPlaybackControls: Boolean
        get() = canShowControls && loaderVisibility == View.GONE

    /**
     * Bound to the main looper, so both posted runnables run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    var backPressListener: () -> Unit = {}

    /**
     * Starts with position, buffer and duration at zero; each updateProgress replaces it while a
     * player wrapper exists.
     */
    private var seekbarData: ExoSeekbarListener? = ExoSeekbarListener(0, 0, 0)

    /**
     * Receives the formatted remaining time, duration minus position floored at zero, on each
     * updateProgress tick.
     */
    var remainingTimeListener = { timeText: String -> }

    private var remainingTime: Long = 0

    private var seekbarPreviewData = SeekbarSegments(longArrayOf())

    /**
     * Only AutoHideVideoData can enable auto-hide; any other data, or null videoData, gives false,
     * which turns showControls, cancelAutoHide and scheduleAutoHide into no-ops.
     */
    override val autoHideControls: Boolean
        get() = (videoData as? AutoHideVideoData)?.autoHideControls ?: false

    override fun isControlsVisible() = controlsVisible

    override fun setControlsVisible(visible: Boolean) {
        controlsVisible = visible
    }

    override fun getFadeHelper() = fadeHelper

    override fun getSeekStartListener() = seekStartListener

    override fun getSeekStopListener() = seekStopListener

    /**
     * No change or preview callback is offered; callers always get null.
     */
    override fun getSeekChangeListener(): ((ExoSeekbarListener?) -> Unit)? = null

    override fun getSeekPreviewListener(): ((ExoSeekbarListener?) -> Unit)? = null

    override fun getPlaybackPositionListener() = playbackPositionListener

    override fun getProgressUpdateRunnable(): Runnable? = progressUpdateRunnable

    override fun getHideControlsRunnable(): Runnable? = hideControlsRunnable

    override fun setTimeText(value: String) {
        timeText = value
        getControlsViewHelper()?.updateTimeText()
    }

    open fun getTimeText() = timeText

    open fun getSeekbarPreviewData() = seekbarPreviewData

    open fun setPlaybackPositionListener(playbackPositionListener: ((BaseVideoData, Long) -> Unit)?) {
        this.playbackPositionListener = playbackPositionListener
    }

    /**
     * Resuming re-arms the hide timer, so controls fade 2.5 s after playback resumes when
     * auto-hide applies.
     */
    final override fun onPlayerResumed() {
        scheduleAutoHide()
    }

    override fun onPlaybackStopped() {
        updateProgress()
    }

    override fun stopProgressUpdates() {
        cancelProgressUpdates()
    }

    /**
     * release() runs while host is still set; afterwards getGestureDetector can no longer build a
     * detector it has not already cached, because it reads the player view from host.
     */
    final override fun detachHost() {
        release()
        host = null
    }

    /**
     * Data that is not VideoViewStrokeData sets the stroke helper's data to null, removing the
     * stroke and rounded corners. When config.autoplay is 0 the playback controls are made visible
     * at once. The closing updateProgress fills the seekbar and time for the new item and starts
     * the one-second loop.
     */
    final override fun setItem(data: BaseVideoData?) {
        strokeHelper.videoViewStrokeData = data as? VideoViewStrokeData
        super.setItem(data)
        if (config?.autoplay == 0) {
            setControlsVisibility(true)
        }
        updateProgress()
    }

    /**
     * Asks the view helper to re-read each visibility getter and the stroke width; with no helper,
     * all six calls do nothing.
     */
    fun updateAllHelpers() {
        getControlsViewHelper()?.updateMuteVisibility()
        getControlsViewHelper()?.updatePlaybackControlsVisibility()
        getControlsViewHelper()?.updatePauseVisibility()
        getControlsViewHelper()?.updateSeekbarVisibility()
        getControlsViewHelper()?.updateExpandVisibility()
        getControlsViewHelper()?.updateStrokeWidth()
    }

    fun updateStrokeViews() {
        getControlsViewHelper()?.updateCornerRadius()
        getControlsViewHelper()?.updateStrokeColor()
    }

    /**
     * Losing visibility arms the hide timer, which posts only if playback is still running; the
     * play/pause icon is refreshed in both cases.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (!visible) {
            scheduleAutoHide()
        }
        getControlsViewHelper()?.updatePlayPauseIcon()
    }

    final override fun onTimeChanged(duration: Long) = updateRemainingTime(duration)

    /**
     * Example: auto-hide on, no seek in progress, player playing, so any pending hide is removed
     * and hideControls is posted for 2500 ms later. When paused, nothing new is posted, so the
     * controls stay up.
     */
    fun scheduleAutoHide() {
        if (autoHideControls && !isControlsVisible()) {
            cancelAutoHide()
            if (playerWrapper?.isPlaying() == true) {
                getHideControlsRunnable()?.let {
                    handler.postDelayed(it, 2500L)
                }
            }
        }
    }

    /**
     * The flag is cleared before updateProgress so the time text refreshes again and
     * scheduleAutoHide is not blocked; the stop listener then gets the seekbar data that
     * updateProgress just rebuilt.
     */
    override fun onSeekStopped() {
        setControlsVisible(false)
        updateProgress()
        if (playerWrapper?.isPlaying() == true) {
            scheduleAutoHide()
        }
        getSeekStopListener()?.invoke(getSeekbarData())
    }

    /**
     * The listener is invoked before any state changes, so it sees the data from the last tick;
     * progress updates stop so the loop cannot overwrite the position being dragged.
     */
    final override fun onSeekStarted() {
        getSeekStartListener()?.invoke(getSeekbarData())
        setControlsVisible(true)
        showControls()
        cancelProgressUpdates()
    }

    final override fun onShowControlsRequested() {
        showControls()
    }

    final override fun onResumeRequested() {
        resumePlayback()
    }

    final override fun pauseAutoHide() {
        cancelAutoHide()
    }

    /**
     * Without auto-hide this does nothing, not even re-enabling the controls.
     */
    fun showControls() {
        if (autoHideControls) {
            setControlsEnabled(true)
            cancelAutoHide()
            getFadeHelper()?.updateAlpha(1f)
        }
    }

    override fun setControlsEnabled(enabled: Boolean) {
        this.controlsEnabled = enabled
    }

    /**
     * Removes only the pending tick; the loop starts again on the next updateProgress call.
     */
    fun cancelProgressUpdates() = getProgressUpdateRunnable()?.let {
        handler.removeCallbacks(it)
    }

    fun cancelAutoHide() {
        if (autoHideControls) {
            getHideControlsRunnable()?.let {
                handler.removeCallbacks(it)
            }
        }
    }

    /**
     * The buffered position comes from the underlying player, 0 if it has none. Example: position
     * 30000 ms and duration 90000 ms give remaining time 60000 ms, which Util.getStringForTime
     * formats as "01:00".
     */
    override fun updateProgress() {
        playerWrapper?.let {
            val pBPosition = it.getLatestPlaybackInfo().resumePosition
            val pBBuffer = playerWrapper?.let { wrapper ->
                wrapper.playable.player?.bufferedPosition ?: 0L
            } ?: pBPosition
            val pBDuration = playerWrapper?.getDuration() ?: 0L
            this.setSeekbarData(
                ExoSeekbarListener(pBPosition, pBBuffer, pBDuration)
            )
        }

        // Skipped during a seek so the time text is not reset while dragging.
        if (!isControlsVisible()) {
            updateRemainingTime(getSeekbarData()?.progress)
        }

        // A null or negative duration shows "--:--" instead of a formatted value.
        playerWrapper?.getDuration()?.takeIf { it >= 0 }?.let {
            durationText = Util.getStringForTime(StringBuilder(), Formatter(), it)
        } ?: run {
            durationText = "--:--"
        }

        val progress = getSeekbarData()?.progress
        val duration = playerWrapper?.getDuration()
        progress?.takeIf { it >= 0 }?.let { position ->
            duration?.takeIf { it >= 0 }?.let {
                // Clamped so that a position past the end, e.g. 95000 ms against 90000 ms, reports
                // "00:00" rather than a negative time.
                remainingTime = it - position
                if (remainingTime < 0) {
                    remainingTime = 0
                }
                val formattedTime =
                    Util.getStringForTime(StringBuilder(), Formatter(), remainingTime)
                remainingTimeListener(formattedTime)
            }
        }

        // Cancelling before posting keeps at most one tick pending, however often this is called.
        // The runnable calls back into this method, forming a one-second loop that only
        // cancelProgressUpdates stops.
        cancelProgressUpdates()
        getProgressUpdateRunnable()?.let {
            handler.postDelayed(it, 1000)
        }
    }

    override fun updateRemainingTime(progress: Long?) {
        // Null or negative progress shows "00:00"; for example, 65000 ms gives "01:05".
        progress?.takeIf { it >= 0 }?.let {
            val formattedTime = Util.getStringForTime(StringBuilder(), Formatter(), it)
            setTimeText(formattedTime)
        } ?: setTimeText("00:00")
    }

    @CallSuper
    override fun onFullscreenChanged(fullscreen: Boolean) {
        super.onFullscreenChanged(fullscreen)
        getControlsViewHelper()?.updateFullscreenIcon()
        getControlsViewHelper()?.updateExpandVisibility()
    }

    override fun setControlsVisibility(visible: Boolean) {
        controlsVisibility = if (visible) View.VISIBLE else View.GONE
        getControlsViewHelper()?.updatePlaybackControlsVisibility()
    }

    /**
     * Ignores config and controlsVisibility; it depends only on the loader state.
     */
    fun getPlaybackControlsVisibility() =
        if (canShowPlaybackControls) View.VISIBLE else View.GONE

    override fun getSeekbarData(): ExoSeekbarListener? = seekbarData

    override fun setSeekbarData(data: ExoSeekbarListener?) {
        seekbarData = data
        getControlsViewHelper()?.updateSeekbar()
    }

    /**
     * Yields null when there is no player wrapper.
     */
    final override fun seekTo(progress: Long) = playerWrapper?.seekTo(progress)

    override fun hideControls() {
        // The qualified super call chooses VideoControlsHost's implementation of toggleControls
        // explicitly.
        super<VideoControlsHost>.toggleControls(false)
    }

    override fun revealControls() {
        super<VideoControlsHost>.toggleControls(true)
    }

    override fun isControlsEnabled() = controlsEnabled

    override fun isSeekbarAllowed() = false

    /* Actions */
    open fun onFullScreenClicked() {
        // Controls hide only while playing. The listener gets the data and latest playback info,
        // which is skipped if videoData or the wrapper is null. The hide timer is then re-armed.
        if (playerWrapper?.isPlaying() == true) {
            hideControls()
        }
        videoData?.let { data ->
            playerWrapper?.let { wrapper ->
                listenerReference?.get()?.onFullScreenClicked(data, wrapper.getLatestPlaybackInfo())
            }
        }
        scheduleAutoHide()
    }

    open fun onMuteClicked() {
        // Flipping the shared preference also changes getSoundIconText for every caller; the
        // position listener then gets the current resume position, or 0 without a player.
        VideoPreferences.setSoundPreference(VideoPreferences.isSoundOn.not())
        scheduleAutoHide()

        videoData?.let {
            getPlaybackPositionListener()?.invoke(
                it,
                playerWrapper?.getLatestPlaybackInfo()?.resumePosition ?: 0L
            )
        }
    }

    /* Actions */

    /* Getters/Setters */
    open val expandVisibility: Int
        get() = if (canShowPlaybackControls && config?.expandable == 1 &&
            config?.orientation == 1
        ) {
            // Requires expandable and orientation both equal to 1, and no visible loader.
            View.VISIBLE
        } else {
            View.GONE
        }

    open val muteVisibility: Int
        get() = if (canShowPlaybackControls && config?.showMute == 1) View.VISIBLE else View.GONE

    val pauseVisibility: Int
        get() = if (canShowPlaybackControls && config?.showPause == 1) View.VISIBLE else View.GONE

    open val seekbarVisibility: Int
        get() = if (canShowPlaybackControls && config?.showSeekbar == 1) View.VISIBLE else View.GONE

    /**
     * Width, color and radius read the helper's stroke data; with no stroke, the color falls back
     * to white and the width to 0.
     */
    val strokeWidth: Int
        get() = if (strokeHelper.videoViewStrokeData?.showStroke == true) {
            AtomicInit.getDimensionPixelOffset(R.dimen.corner_stroke_one_half)
        } else {
            0
        }

    val strokeColor: Int
        get() = if (strokeHelper.videoViewStrokeData?.showStroke == true) {
            AtomicInit.getColor(R.color.sushi_grey_200)
        } else {
            AtomicInit.getColor(R.color.sushi_white)
        }

    /**
     * Unlike cornerRadius, this needs both rounded corners and a stroke, and reads videoData
     * directly, so the two can differ.
     */
    final override val cornerRadiusBase: Float
        get() {
            val data = videoData as? VideoViewStrokeData
            return if (data != null && data.makeCornersRounded && data.showStroke) {
                AtomicInit.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
            } else {
                0f
            }
        }

    val cornerRadius: Float
        get() = if (strokeHelper.videoViewStrokeData?.makeCornersRounded == true) {
            AtomicInit
                .getDimensionPixelOffset(R.dimen.sushi_corner_radius)
                .toFloat()
        } else {
            0f
        }

    val playPauseIcon: String
        get() =
            if (playerWrapper?.isPlaying() == true) {
                AtomicInit.getString(R.string.icon_font_pause_button)
            } else {
                AtomicInit.getString(R.string.icon_font_play)
            }

    final override fun registerPlayerListener() = playerWrapper?.let {
        // The contains check keeps this instance registered only once, even when called
        // repeatedly.
        if (!it.eventListeners.listeners.contains(this)) {
            it.eventListeners.listeners.add(this)
        }
    }

    final override fun unregisterSoundObserver() {
        VideoPreferences.getInstance().deleteObserver(this)
    }

    /**
     * Subscribes to the shared VideoPreferences instance; unregisterSoundObserver removes the same
     * observer.
     */
    final override fun registerSoundObserver() {
        VideoPreferences.getInstance().addObserver(this)
    }

    @CallSuper
    override fun videoPlaybackEnded() {
        // Base handling runs first, then the listener is told if it is still reachable.
        super.videoPlaybackEnded()
        listenerReference?.get()?.videoPlaybackEnded()
    }

    override fun onControlsVisibilityUpdated(visibility: Boolean) {
        super.onControlsVisibilityUpdated(visibility)
        getControlsViewHelper()?.updateControlsState()
    }

    private val controlsTouchListener: View.OnTouchListener =
        View.OnTouchListener { _, event ->
            playerWrapper?.let {
                // Only a playing player is handled; when paused or without a wrapper, the event is
                // not consumed.
                if (it.isPlaying()) {
                    // On lift, the controls are revealed and the flag is cleared first, because
                    // scheduleAutoHide skips while that flag is set.
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        setControlsVisible(false)
                        showControls()
                        scheduleAutoHide()
                    }

                    // With auto-hide the gesture detector receives the event and true consumes it,
                    // so views beneath do not get it.
                    if (autoHideControls) {
                        getGestureDetector()?.onTouchEvent(event)
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } == true
        }

    open fun getControlsTouchListener(): View.OnTouchListener = controlsTouchListener

    /**
     * Never consumes the event, so the root's own handling still runs; every event reaches the
     * gesture detector, and a lift reveals the controls and re-arms hiding.
     */
    val rootTouchListener: View.OnTouchListener =
        View.OnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                showControls()
                scheduleAutoHide()
            }
            getGestureDetector()?.onTouchEvent(event)
            false
        }

    /**
     * Built lazily from the player view's context on first request; while the host or its view is
     * absent it returns null, and the next call retries.
     */
    fun getGestureDetector(): GestureDetectorCompat? {
        return gestureDetector ?: run {
            gestureDetector = host?.getPlayerView()?.context?.let {
                GestureDetectorCompat(
                    it,
                    ControlsGestureListener(this)
                )
            }
            gestureDetector
        }
    }

    /**
     * Reports controlsVisibility only while playback controls may show; a visible loader forces
     * GONE.
     */
    open val visibilityState: Int
        get() = if (canShowPlaybackControls) controlsVisibility else View.GONE
}
