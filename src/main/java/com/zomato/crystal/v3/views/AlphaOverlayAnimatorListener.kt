package com.zomato.crystal.v3.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows the dimming overlay behind the order switcher while it fades, and removes it from layout
 * once it has faded out completely (so it no longer takes taps).
 */
class AlphaOverlayAnimatorListener(
    private val overlay: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        overlay.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        overlay.visibility = if (overlay.alpha == 0f) View.GONE else View.VISIBLE
    }
}
