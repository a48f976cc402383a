package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/** Watches a list's scrolling for a page: each scroll goes to [callback]; [refresh] redraws the list. */
interface ScrollListenerHelper {

    /** Hears the list's scrolls. */
    fun interface Callback {
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    }

    var callback: Callback?

    /** Lays the list out and draws its rows and decorations again. */
    fun refresh()
}
