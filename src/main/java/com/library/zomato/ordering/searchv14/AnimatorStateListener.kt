package com.library.zomato.ordering.searchv14

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Keeps whether the animation it listens to is running ([isRunning]); a cancel counts as its end. */
class AnimatorStateListener : AnimatorListenerAdapter() {
    var isRunning: Boolean = false
        private set

    override fun onAnimationStart(animation: Animator) {
        isRunning = true
    }

    override fun onAnimationEnd(animation: Animator) {
        isRunning = false
    }

    override fun onAnimationCancel(animation: Animator) {
        isRunning = false
    }
}
