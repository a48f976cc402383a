package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.ExoSeekbarListener
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarSegments
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** What a video's controls (seekbar, time texts, auto-hide) need from their view model. */
interface VideoControlsHost : ZExoSeekbar.ScrubInteraction {
    val autoHideControls: Boolean

    fun isControlsVisible(): Boolean
    fun setControlsVisible(visible: Boolean)
    fun getFadeHelper(): ControlsAlphaHelper?
    fun getSeekStartListener(): ((ExoSeekbarListener?) -> Unit)?
    fun getSeekStopListener(): ((ExoSeekbarListener?) -> Unit)?
    fun getSeekChangeListener(): ((ExoSeekbarListener?) -> Unit)?
    fun getSeekPreviewListener(): ((ExoSeekbarListener?) -> Unit)?
    fun getPlaybackPositionListener(): ((BaseVideoData, Long) -> Unit)?
    fun getProgressUpdateRunnable(): Runnable?
    fun getHideControlsRunnable(): Runnable?
    fun setTimeText(value: String)
    fun updateRemainingTime(progress: Long?)
    fun onShowControlsRequested()
    fun onResumeRequested()
    fun pauseAutoHide()
    fun setControlsEnabled(enabled: Boolean)
    fun isControlsEnabled(): Boolean
    fun setControlsVisibility(visible: Boolean)
    fun getSeekbarData(): ExoSeekbarListener?
    fun setSeekbarData(data: ExoSeekbarListener?)
    fun hideControls()
    fun revealControls()
    fun isSeekbarAllowed(): Boolean

    /** Shows ([show]) or fades out the controls; hidden controls take no taps. */
    fun toggleControls(show: Boolean) {
        setControlsEnabled(show)
        getFadeHelper()?.updateAlpha(if (show) 1f else 0f)
    }

    fun fetchSeekbarData(): ExoSeekbarListener? = getSeekbarData()

    /** Where the seekbar stands now (progress, buffer, duration). */
    val seekbarState: ExoSeekbarListener?
        get() = getSeekbarData()

    /** The marks drawn on the seekbar; none unless the video has some. */
    fun fetchMarkerData(): SeekbarSegments? = null
}
