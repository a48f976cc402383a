package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.LinearLayoutManager

/** Puts the row at [position] at the start of the list of [layoutManager] (none: nothing happens). */
class ScrollToPositionRunnable(val layoutManager: LinearLayoutManager?, val position: Int) : Runnable {
    override fun run() {
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }
}
