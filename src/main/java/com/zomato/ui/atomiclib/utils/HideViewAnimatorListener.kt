package com.zomato.ui.atomiclib.utils

import android.animation.Animator
import android.view.View

/** Hides [view] (GONE) once the animation that moves it away ends. */
class HideViewAnimatorListener(private val view: View) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
