/*
 * Hides the home overlay container when an animation it listens to reaches its end; the start,
 * cancel and repeat callbacks do nothing.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.view.View

class HomeActivityAnimatorListener(val activity: HomeActivity): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.getHomeBinding().overlayContainer.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
