/*
 * Adapts a lambda to an animator listener that overrides only the end event, so start, cancel and
 * repeat do nothing.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [callback] once the animation ends. */
class CallbackAnimatorListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = callback()
}
