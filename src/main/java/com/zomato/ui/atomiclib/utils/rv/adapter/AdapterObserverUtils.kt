package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Hands a list that a screen's LiveData emitted to its adapter. */
object AdapterObserverUtils {
    /** [adapter] shows [items] (a list of rows), then [onUpdated] is told the new list. */
    @JvmStatic
    fun submitItems(adapter: UniversalAdapter?, items: Any, onUpdated: (List<UniversalRvData>) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val list = items as List<UniversalRvData>
        adapter?.setData(list)
        onUpdated(list)
    }
}
