package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Ends [snippet]'s colour switch: the container keeps its end colour and the animator is let go. */
class ColorSwitchAnimatorListener(private val snippet: ZV2ImageTextSnippetType44) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (snippet.colorAnimator === animation) snippet.colorAnimator = null
    }
}
