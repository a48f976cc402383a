package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.View

/**
 * Fades a video's controls over the page: [container] and its two icons ([iconFirst],
 * [iconSecond]) take the alpha the view model asks for (1 shown, 0 faded out).
 */
class ControlsFadeHelper(
    private val container: View?,
    private val iconFirst: View?,
    private val iconSecond: View?,
) : ControlsAlphaHelper {
    override fun updateAlpha(alpha: Float) {
        container?.alpha = alpha
        iconFirst?.alpha = alpha
        iconSecond?.alpha = alpha
    }
}
