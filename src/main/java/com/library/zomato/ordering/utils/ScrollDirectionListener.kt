package com.library.zomato.ordering.utils

import androidx.recyclerview.widget.RecyclerView

/** Keeps the direction a list was last scrolled in: [isScrollingUp] after an upward scroll. */
class ScrollDirectionListener : RecyclerView.OnScrollListener() {
    var isScrollingUp: Boolean = false
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) isScrollingUp = dy < 0
    }
}
