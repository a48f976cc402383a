package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.ValueAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

/**
 * Hears a snippet's value animator; [type] picks the snippet: 1 is ZV2ImageTextSnippetType44's
 * colour switch, whose value counts down to 0 as the colour reaches its end.
 */
class SnippetAnimatorUpdateListener(private val snippet: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            1 -> {
                val view = snippet as ZV2ImageTextSnippetType44
                view.setColorSwitchProgress(1f - (animation.animatedValue as Int).toFloat() / view.animationStartValue)
            }
        }
    }
}
