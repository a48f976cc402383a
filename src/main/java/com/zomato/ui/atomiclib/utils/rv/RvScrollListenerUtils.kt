package com.zomato.ui.atomiclib.utils.rv

import androidx.recyclerview.widget.RecyclerView

/** Builds a list's scroll listener from a plain callback. */
object RvScrollListenerUtils {

    /** Hears a list scroll. */
    fun interface ScrollCallback {
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    }

    /** A scroll listener that passes each scroll of the list to [callback]. */
    @JvmStatic
    fun createScrollListener(callback: ScrollCallback): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = callback.onScrolled(recyclerView, dx, dy)
        }
}
