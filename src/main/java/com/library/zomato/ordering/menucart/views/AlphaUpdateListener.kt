package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Sets [view]'s alpha to the animated value (type 0: a fade in). */
class AlphaUpdateListener(private val view: View, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }
}
