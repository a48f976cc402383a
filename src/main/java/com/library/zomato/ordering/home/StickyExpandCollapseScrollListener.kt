package com.library.zomato.ordering.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the home list's sticky header in step with its scroll, and lets its fold-away header snap
 * folded or open once the list stops.
 */
class StickyExpandCollapseScrollListener(private val fragment: HomeListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        fragment.updateStickyHeaders(first, false)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) fragment.expandCollapseLayout?.settle()
    }
}
