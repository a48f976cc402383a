package com.library.zomato.ordering.postordercart.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the post-order page's confetti once its animation has played. */
class ConfettiAnimationListener(private val fragment: POCFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.fullPageConfettiView.visibility = View.GONE
    }
}
