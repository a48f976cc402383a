package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's item animator that queues its added rows in batches ([additionsList]) and keeps the
 * rows whose add animation runs ([addAnimations]).
 */
open class ZBaseItemAnimator : DefaultItemAnimator() {
    /** Batches of added rows waiting for their animation. */
    val additionsList = ArrayList<MutableList<out RecyclerView.ViewHolder?>>()

    /** Added rows whose animation runs. */
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()

    /** Fades [holder]'s row in; at the end it is reported added and leaves [addAnimations]. */
    open fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        animation.alpha(1f).setDuration(addDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) = dispatchAddStarting(holder)

            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 1f
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                dispatchAddFinished(holder)
                addAnimations.remove(holder)
            }
        }).start()
    }

    /** A row's move from ([fromX], [fromY]) to ([toX], [toY]). */
    class MoveInfo(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    /** Batches of moves waiting for their animation; a batch is taken out when it starts. */
    val pendingMoves = ArrayList<ArrayList<MoveInfo>>()

    /** Rows whose move animation runs. */
    val movingHolders = ArrayList<RecyclerView.ViewHolder>()

    /** How long [holder]'s move lasts: the animator's move duration. */
    open fun getMoveDuration(holder: RecyclerView.ViewHolder): Long = moveDuration

    override fun isRunning(): Boolean =
        additionsList.isNotEmpty() || addAnimations.isNotEmpty() || pendingMoves.isNotEmpty() ||
            movingHolders.isNotEmpty() || super.isRunning()
}
