package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/** Names what a list's scroll helper tells: that a scroll it started has settled ([Listener]). */
object ScrollHelper {
    interface Listener {
        fun onScrollCompleted()
    }

    /** Scrolls [recyclerView] back to its first row (none without a list or rows in [adapter]). */
    @JvmStatic
    fun scrollToTop(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        if ((adapter?.itemCount ?: 0) > 0) recyclerView?.scrollToPosition(0)
    }
}
