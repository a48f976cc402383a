package com.application.zomato.tabbed.home

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction

/** Tells both the player container's own interaction and a floating video view's. */
open class VideoInteractionPair(
    private val containerInteraction: VideoViewVMInteraction,
    private val viewInteraction: VideoViewVMInteraction
) : VideoViewVMInteraction {

    override fun onControlsVisibilityChanged(visible: Boolean) {
        containerInteraction.onControlsVisibilityChanged(visible)
        viewInteraction.onControlsVisibilityChanged(visible)
    }

    override fun onFullscreenChanged(fullscreen: Boolean) {
        containerInteraction.onFullscreenChanged(fullscreen)
        viewInteraction.onFullscreenChanged(fullscreen)
    }
}

/** Tells both the player container's own interaction and the floating video view. */
class FloatingVideoInteractionWrapper(
    containerInteraction: VideoViewVMInteraction,
    view: ZFloatingVideoView
) : VideoInteractionPair(containerInteraction, FloatingVideoInteraction(view))
