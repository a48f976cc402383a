package com.library.zomato.ordering.home

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Finds and replaces rows of the home list. */
object HomeRvDataFinder {
    /** The position of the row whose id is [id], or -1. */
    fun findPosition(id: String?, items: List<UniversalRvData>): Int? =
        id?.let { items.indexOfFirst { row -> (row as? IdentifiableData)?.id == it } }

    /** Replaces the rows from [start] to the end of [adapter]'s list with [items]. */
    fun replaceItemsFrom(adapter: UniversalAdapter, start: Int, items: List<UniversalRvData>) {
        val from = start.coerceIn(0, adapter.items.size)
        adapter.removeItems(from, adapter.items.size - from)
        adapter.addData(items)
    }

    /** Shows or hides the scroll-to-top tag. */
    fun setTagVisibility(tagView: View?, visible: Boolean) {
        tagView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
