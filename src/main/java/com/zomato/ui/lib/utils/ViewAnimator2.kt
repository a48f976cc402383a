package com.zomato.ui.lib.utils

import android.animation.Animator
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

/** Small view animations; [listener] (if any) hears when one of them ends. */
class ViewAnimator2(private val listener: Animator.AnimatorListener?) {

    /**
     * A tap bounce: [view] shrinks to [scale] in [shrinkSeconds] and grows back in [growSeconds];
     * [listener] hears the end.
     */
    fun animateScale(view: View, scale: Float, shrinkSeconds: Float, growSeconds: Float) {
        view.animate().scaleX(scale).scaleY(scale).setDuration((shrinkSeconds * 1000).toLong()).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration((growSeconds * 1000).toLong()).setListener(listener).start()
        }.start()
    }

    companion object {
        /** Plays the layout animation [animRes] (a layoutAnimation resource) on [recyclerView]'s items as they are laid out. */
        @JvmStatic
        fun animate(animRes: Int, recyclerView: RecyclerView?) {
            recyclerView ?: return
            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
        }
    }
}
