package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction

/**
 * Shows a floating video's changes: its controls (and the dimming behind them) come and go, and
 * they go away while the video is shown full screen.
 */
class FloatingVideoInteraction(private val view: ZFloatingVideoView) : VideoViewVMInteraction {

    override fun onControlsVisibilityChanged(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        view.controlsViewGroup?.visibility = visibility
        view.overlayView?.visibility = visibility
    }

    override fun onFullscreenChanged(fullscreen: Boolean) {
        if (fullscreen) onControlsVisibilityChanged(false)
    }
}
