package com.library.zomato.ordering.home

import com.zomato.ui.android.sticky.StickyHeadContainer

/** Keeps the home list's sticky headers in step with its sticky container. */
class StickyHeaderDataCallback(private val fragment: HomeListFragment) : StickyHeadContainer.DataCallback {
    /** The header showed or hid: the rows fully in view changed. */
    override fun onVisibilityChanged(isVisible: Boolean) = fragment.notifyCompletelyVisibleItemEvent()

    override fun onDataChanged(position: Int) = fragment.updateStickyHeaders(position, false)
}
