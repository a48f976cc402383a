package com.zomato.android.zcommons.utils

import android.view.View
import com.zomato.ui.lib.utils.ViewAnimator2

/** The app's shared view animations. */
class ViewAnimUtils private constructor() {

    /** A tap bounce started after [delayMs] ms: [view] shrinks to [scale] in [shrinkSeconds] and grows back in [growSeconds]. */
    fun animateScale(view: View, delayMs: Int, scale: Float, shrinkSeconds: Float, growSeconds: Float) {
        view.postDelayed({ ViewAnimator2(null).animateScale(view, scale, shrinkSeconds, growSeconds) }, delayMs.toLong())
    }

    companion object {
        private val instance = ViewAnimUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
