package com.application.zomato.tabbed.home

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction

/** Tells both the player container's own interaction and the floating video view. */
class FloatingVideoInteractionWrapper(
    private val containerInteraction: VideoViewVMInteraction,
    view: ZFloatingVideoView
) : VideoViewVMInteraction {

    private val viewInteraction = FloatingVideoInteraction(view)

    override fun onControlsVisibilityChanged(visible: Boolean) {
        containerInteraction.onControlsVisibilityChanged(visible)
        viewInteraction.onControlsVisibilityChanged(visible)
    }

    override fun onFullscreenChanged(fullscreen: Boolean) {
        containerInteraction.onFullscreenChanged(fullscreen)
        viewInteraction.onFullscreenChanged(fullscreen)
    }
}
