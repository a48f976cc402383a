package com.zomato.ui.lib.utils

import android.view.View

/** Fades [view] out (to transparent, over 300 ms) when run. */
class FadeOutRunnable(private val view: View) : Runnable {
    override fun run() {
        view.animate().alpha(0f).setDuration(300)
    }
}
