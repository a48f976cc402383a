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

    override fun isRunning(): Boolean =
        additionsList.isNotEmpty() || addAnimations.isNotEmpty() || super.isRunning()
}
