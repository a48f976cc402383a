package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.View

/**
 * Shows or hides a video's controls as the view model fades them: [container] with its play/pause
 * ([playPauseIcon]) and sound ([soundToggleIcon]) icons take the alpha, and any alpha but 0 shows them.
 */
class ControlsVisibilityHelper(
    private val container: View?,
    private val playPauseIcon: View?,
    private val soundToggleIcon: View?,
) : ControlsAlphaHelper {
    override fun updateAlpha(alpha: Float) {
        val visibility = if (alpha == 0f) View.GONE else View.VISIBLE
        listOf(container, playPauseIcon, soundToggleIcon).forEach {
            it?.alpha = alpha
            it?.visibility = visibility
        }
    }
}
