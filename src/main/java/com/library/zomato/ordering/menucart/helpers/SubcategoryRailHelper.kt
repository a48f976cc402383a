package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The menu's subcategory rail: its items in [adapter], shown in [recyclerView]. */
class SubcategoryRailHelper(val recyclerView: RecyclerView) {
    val adapter = UniversalAdapter()

    init {
        recyclerView.adapter = adapter
    }

    /** Brings the item at [position] into view, smoothly when [smooth]. */
    fun scrollToPosition(position: Int, smooth: Boolean) {
        if (smooth) recyclerView.smoothScrollToPosition(position) else recyclerView.scrollToPosition(position)
    }
}
