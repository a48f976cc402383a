/*
 * Scrolls a list to its top and tells the listener when that scroll settles. The scroll listener
 * added at construction watches for idle, and the scrolling flag limits reports to scrolls this
 * helper started.
 */
package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/** The [AdapterHelper] of [recyclerView]. */
class RecyclerViewHelper(private val recyclerView: RecyclerView) : AdapterHelper {
    override var listener: ScrollHelper.Listener? = null
    /**
     * Set only by scrollToTop, so a user's drag settling reports nothing.
     */
    private var scrolling = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (scrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                    listener?.onScrollCompleted()
                }
            }
        })
    }

    /** Scrolls to the first row; at the top already, the scroll counts as settled at once. */
    override fun scrollToTop() {
        // At the top already, no state change would follow, so completion is reported here.
        if (!recyclerView.canScrollVertically(-1)) {
            listener?.onScrollCompleted()
            return
        }
        scrolling = true
        recyclerView.smoothScrollToPosition(0)
    }

    override fun reset() {
        // Cleared before stopScroll, whose idle change must then report nothing.
        scrolling = false
        recyclerView.stopScroll()
        listener = null
    }
}
