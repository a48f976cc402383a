package com.zomato.ui.atomiclib.animation

import android.view.View

/**
 * Plays the short "added" animation of a view (e.g. a cart row whose item was just added again):
 * the view grows a little and settles back.
 */
class DuplicateViewAnimatorImpl {

    /** What to animate: the [view], and whether the server asks for the animation at all. */
    class DuplicateViewAnimatorData(
        val shouldShowAnimation: Boolean? = null,
        val view: View? = null,
        val durationMs: Long = 300L
    )

    fun startAnimation(data: DuplicateViewAnimatorData) {
        if (data.shouldShowAnimation != true) return
        val view = data.view ?: return
        val half = data.durationMs / 2
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(half).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(half).start()
        }.start()
    }
}
