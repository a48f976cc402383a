package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Moves [view] vertically by the animated int offset (type 0: a slide in from above). */
class OffsetUpdateListener(private val view: View, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.translationY = (animation.animatedValue as Int).toFloat()
    }
}
