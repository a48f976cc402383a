package com.zomato.ui.lib.utils

import android.view.View

object AnimationUtility {
    /** Fades [view] in over 200 ms. */
    @JvmStatic
    fun animateIn(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200L).start()
    }
}
