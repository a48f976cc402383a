package com.zomato.ui.lib.snippets

import android.R
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal progress bar that can glide to a value. */
class LinearProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, R.attr.progressBarStyleHorizontal) {

    /** Moves the bar from its current value to [target] over [durationMs]. */
    fun animateProgress(target: Long, durationMs: Long) {
        ObjectAnimator.ofInt(this, "progress", progress, target.toInt()).setDuration(durationMs).start()
    }

    companion object {
        /** Hides [bar]. */
        @JvmStatic
        fun hide(bar: LinearProgressBar) {
            bar.visibility = GONE
        }
    }
}
