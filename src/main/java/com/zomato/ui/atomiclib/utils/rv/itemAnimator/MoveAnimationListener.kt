package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows [holder]'s move ([animation] of its [view]) on [animator], as [MoveAnimatorListener] does
 * for the compat animator: the move is reported started and finished and the row may be recycled
 * again; a cancelled move puts the row back on the axes it moved on ([deltaX], [deltaY]).
 */
class MoveAnimationListener(
    private val animator: ZBaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val animation: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(a: Animator) = animator.dispatchMoveStarting(holder)

    override fun onAnimationCancel(a: Animator) {
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        view.setHasTransientState(false)
        animator.dispatchMoveFinished(holder)
        animator.movingHolders.remove(holder)
        if (!animator.isRunning) animator.dispatchAnimationsFinished()
    }
}
