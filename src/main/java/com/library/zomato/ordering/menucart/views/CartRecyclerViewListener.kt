package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView

/** When the user starts dragging the full-page cart's list, the page keeps the first row on screen as its current position. */
class CartRecyclerViewListener(private val fragment: CartFullPageFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.currentPosition = fragment.currentPosition()
        }
    }
}
