/*
 * Listens to a row's ViewPropertyAnimator for a SqueezeItemAnimator and reports the add to it when
 * the animation starts and when it ends. A cancel snaps alpha and scale back to 1, because
 * Animator still calls onAnimationEnd after a cancel.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/** Ends a row's grow-in: the view is reset to full size and the add reported done. */
class SqueezeAddAnimatorListener(
    private val animator: SqueezeItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(a: Animator) = animator.dispatchAddStarting(holder)

    override fun onAnimationCancel(a: Animator) {
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        // Ending the transient state lets RecyclerView recycle the view again.
        view.setHasTransientState(false)
        animator.dispatchAddFinished(holder)
        animator.addAnimations.remove(holder)
    }
}
