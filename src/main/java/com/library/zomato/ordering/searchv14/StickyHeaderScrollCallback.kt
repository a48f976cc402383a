package com.library.zomato.ordering.searchv14

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ScrollListenerHelper

/**
 * The search list's scroll callback while its sticky headers are off: the header takes the data
 * of the list's first shown row as it scrolls.
 */
class StickyHeaderScrollCallback(private val fragment: SearchV14Fragment) : ScrollListenerHelper.Callback {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (first != RecyclerView.NO_POSITION) fragment.updateStickyHeader(first, false)
    }
}
