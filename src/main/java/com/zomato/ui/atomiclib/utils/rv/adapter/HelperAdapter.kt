package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Adapter helpers shared by the list pages. */
object HelperAdapter {
    /** Adds [items] at the end of [adapter]'s list. */
    fun addItems(adapter: UniversalAdapter, items: List<UniversalRvData>) = adapter.addData(items)

    /** Adds [item] at the end of [adapter]'s list. */
    @JvmStatic
    fun appendItem(adapter: UniversalAdapter, item: UniversalRvData) = adapter.addData(listOf(item))
    /** Appends [items] to [adapter]'s list (the same as [addItems]). */
    @JvmStatic
    fun appendData(adapter: UniversalAdapter, items: List<UniversalRvData>) = adapter.addData(items)
}
