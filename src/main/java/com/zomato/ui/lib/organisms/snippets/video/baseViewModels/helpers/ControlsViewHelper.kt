package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** Redraws a video's controls from its view model when one of their values changes. */
interface ControlsViewHelper {
    fun updateDurationText()
    fun updateTimeText()
    fun updateMuteVisibility()
    fun updatePlaybackControlsVisibility()
    fun updatePauseVisibility()
    fun updateSeekbarVisibility()
    fun updateExpandVisibility()
    fun updateStrokeWidth()
    fun updateCornerRadius()
    fun updateStrokeColor()
    fun updatePlayPauseIcon()
    fun updateFullscreenIcon()
    fun updateSeekbar()
    fun updateControlsState()
}
