package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/** Ends the fade-in of a changed row's new view: the view is reset and the change reported done. */
class FadeInListener(
    private val animator: SqueezeItemAnimator,
    private val changeInfo: SqueezeItemAnimator.ChangeInfo,
    private val animation: ViewPropertyAnimator,
    private val view: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(a: Animator) = animator.dispatchChangeStarting(changeInfo.newHolder, false)

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        animator.dispatchChangeFinished(changeInfo.newHolder, false)
        animator.changeAnimations.remove(changeInfo.newHolder)
    }
}
