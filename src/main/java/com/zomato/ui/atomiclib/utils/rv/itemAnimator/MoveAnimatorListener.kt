package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows [holder]'s move animation ([animation]) on [animator]: the move is reported started and
 * finished; a cancelled move puts the row back on the axes it moved on ([deltaX], [deltaY]).
 */
class MoveAnimatorListener(
    private val animator: ZBaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val deltaY: Int,
    private val animation: ViewPropertyAnimatorCompat
) : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) = animator.dispatchMoveStarting(holder)

    override fun onAnimationCancel(view: View) {
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(view: View) {
        animation.setListener(null)
        animator.dispatchMoveFinished(holder)
        animator.movingHolders.remove(holder)
        if (!animator.isRunning) animator.dispatchAnimationsFinished()
    }
}
