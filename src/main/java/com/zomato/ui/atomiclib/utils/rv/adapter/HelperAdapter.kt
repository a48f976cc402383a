package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** List helpers on a [UniversalAdapter]. */
object HelperAdapter {
    /** Adds [items] (a list's next page) at the end of [adapter]'s rows, above the footer that ends a list. */
    @JvmStatic
    fun appendItems(adapter: UniversalAdapter, items: List<UniversalRvData>?) {
        if (items.isNullOrEmpty()) return
        val end = adapter.items.size
        adapter.addItems(if (adapter.items.lastOrNull() is UniversalFooterViewRenderer.FooterData) end - 1 else end, items)
    }

    /** Adds [item] at the end of [adapter]'s rows. */
    @JvmStatic
    fun appendItem(adapter: UniversalAdapter, item: UniversalRvData) = adapter.addData(listOf(item))

    /** Appends [items] to [adapter]'s rows (the same as [appendItems]). */
    @JvmStatic
    fun appendData(adapter: UniversalAdapter, items: List<UniversalRvData>?) = appendItems(adapter, items)
}
