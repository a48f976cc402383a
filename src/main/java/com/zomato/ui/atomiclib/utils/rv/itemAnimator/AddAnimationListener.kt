/*
 * Mirrors the anonymous listener in ZBaseItemAnimator.animateAddImpl, reporting an added row's
 * fade-in to that animator when it starts and when it ends.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/** Ends a row's fade-in: the view is left opaque and the add reported done. */
class AddAnimationListener(
    private val view: View,
    private val animation: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: ZBaseItemAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(a: Animator) = animator.dispatchAddStarting(holder)

    override fun onAnimationCancel(a: Animator) {
        view.alpha = 1f
    }

    override fun onAnimationEnd(a: Animator) {
        // A view reuses one ViewPropertyAnimator, so the listener is cleared before any later
        // animation runs.
        animation.setListener(null)
        animator.dispatchAddFinished(holder)
        // Leaving addAnimations lets the animator's isRunning turn false.
        animator.addAnimations.remove(holder)
    }
}
