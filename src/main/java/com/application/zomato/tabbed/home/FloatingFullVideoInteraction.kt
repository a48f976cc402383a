package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction

/** Shows a full-screen floating video's changes: its controls come and go. */
class FloatingFullVideoInteraction(private val view: ZFloatingFullVideoView) : VideoViewVMInteraction {

    override fun onControlsVisibilityChanged(visible: Boolean) {
        view.controlsViewGroup?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The full-screen view stays as it is. */
    override fun onFullscreenChanged(fullscreen: Boolean) = Unit
}
