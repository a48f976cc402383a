package com.application.zomato.tabbed.home

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction

/** Tells both the player container's own interaction and the full-screen floating video view. */
class FloatingFullVideoInteractionWrapper(
    private val containerInteraction: VideoViewVMInteraction,
    view: ZFloatingFullVideoView
) : VideoViewVMInteraction {

    private val viewInteraction = FloatingFullVideoInteraction(view)

    override fun onControlsVisibilityChanged(visible: Boolean) {
        containerInteraction.onControlsVisibilityChanged(visible)
        viewInteraction.onControlsVisibilityChanged(visible)
    }

    override fun onFullscreenChanged(fullscreen: Boolean) {
        containerInteraction.onFullscreenChanged(fullscreen)
        viewInteraction.onFullscreenChanged(fullscreen)
    }
}
