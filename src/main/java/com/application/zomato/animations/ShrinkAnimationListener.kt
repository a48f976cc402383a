/*
 * Chains a grow after a shrink: the grow reuses the shrink's duration, and only the grow's end
 * reaches the AnimationCallback, which runs its Runnable if it has one.
 */
package com.application.zomato.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/** Once [view] has shrunk, it grows back to full size as fast, and then [callback] is told. */
class ShrinkAnimationListener(private val callback: AnimationCallback, private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        // The grow starts at 0.7 of full size, so a shrink that ends at any other scale makes the
        // view jump; the 0.5 pivots keep it centred.
        val grow = ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        grow.duration = animation.duration
        grow.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationRepeat(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) {
                callback.onAnimationEnd()
            }
        })
        view.startAnimation(grow)
    }
}
