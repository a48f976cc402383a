/*
 * Forwards each scroll of a list to a replaceable callback and redraws the list on refresh.
 */
package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/** The [ScrollListenerHelper] of [recyclerView]: it listens to the list's scrolls from the start. */
class RecyclerViewRefresher(private val recyclerView: RecyclerView) : ScrollListenerHelper {

    /**
     * Read at every scroll, so a callback set later hears later scrolls; null drops them.
     */
    override var callback: ScrollListenerHelper.Callback? = null

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                callback?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun refresh() {
        // Item decoration offsets are recomputed on the next layout.
        recyclerView.invalidateItemDecorations()
        recyclerView.requestLayout()
    }
}
