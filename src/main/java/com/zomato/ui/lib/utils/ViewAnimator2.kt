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
        view.animate().setListener(null).scaleX(scale).scaleY(scale).setDuration((shrinkSeconds * 1000).toLong()).withEndAction {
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

        /** A tap bounce (of [animator]'s kind) on [view] (to 0.95 and back, 0.1 s each), whose end [callback] hears. */
        @JvmStatic
        fun animate(animator: ViewAnimator2, view: View, callback: Animator.AnimatorListener) {
            view.animate().setListener(null).scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100L).setListener(callback).start()
            }.start()
        }
    }
}
