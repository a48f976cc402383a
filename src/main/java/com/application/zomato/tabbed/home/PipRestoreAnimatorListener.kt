/*
 * Settles the PiP container after a restore animation. Both end and cancel set PiP state 2, toggle
 * mute on the primary video when the preferences say it is not muted, and clear the observer's
 * current animator.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class PipRestoreAnimatorListener(val observer: HomePipLifecycleObserver, val bounds: RectF): AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        // A cancel can stop the container partway through. So when PiP is still visible (null
        // counts as not visible), the container is placed at the target bounds at full scale and
        // the background is made transparent.
        if (observer.isPipVisible == true) {
            observer.activity.getHomeBinding().pipContainer.visibility = View.VISIBLE
            observer.activity.getHomeBinding().pipContainer.y = bounds.top
            observer.activity.getHomeBinding().pipContainer.x = bounds.left
            observer.activity.getHomeBinding().pipContainer.scaleY = 1f
            observer.activity.getHomeBinding().pipContainer.scaleX = 1f
            observer.activity.getHomeBinding().pipBackground.alpha = 0f
            observer.setPipState(2)
        }
        if (!VideoPreferences.isMuted) {
            observer.primaryVideoVM?.onMuteClicked()
        }
        observer.currentAnimator = null
    }

    override fun onAnimationEnd(animation: Animator) {
        observer.setPipState(2)
        if (!VideoPreferences.isMuted)
            observer.primaryVideoVM?.onMuteClicked()
        observer.currentAnimator = null
    }
}
