package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** Fades a video's controls: 1 shows them fully, 0 hides them. */
interface ControlsAlphaHelper {
    fun updateAlpha(alpha: Float)
}
