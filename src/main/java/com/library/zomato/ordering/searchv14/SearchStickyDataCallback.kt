package com.library.zomato.ordering.searchv14

import com.zomato.ui.android.sticky.StickyHeadContainer

/** Keeps the search page's sticky header in step with its sticky container. */
class SearchStickyDataCallback(private val fragment: SearchV14Fragment) : StickyHeadContainer.DataCallback {
    /** The header showed or hid: the rows fully in view changed. */
    override fun onVisibilityChanged(isVisible: Boolean) = fragment.notifyCompletelyVisibleItems()

    override fun onDataChanged(position: Int) = fragment.updateStickyHeader(position, false)
}
