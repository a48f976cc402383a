package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** How a video view model tells its view what changed. */
interface VideoViewVMInteraction {
    /** The controls were shown ([visible]) or hidden. */
    fun onControlsVisibilityChanged(visible: Boolean)

    /** The video went full screen or back. */
    fun onFullscreenChanged(fullscreen: Boolean)
}
