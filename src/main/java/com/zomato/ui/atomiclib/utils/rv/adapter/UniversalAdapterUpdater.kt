package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Applies an update event to the rows of a list. */
object UniversalAdapterUpdater {
    /**
     * Puts, for each row of [adapter], what [update] gives for it and [event] in its place; a row
     * that [update] gives null for stays as it is.
     */
    @JvmStatic
    fun updateItem(adapter: UniversalAdapter, event: Any, update: (UniversalRvData, Any) -> UniversalRvData?) {
        adapter.items.toList().forEachIndexed { index, item ->
            update(item, event)?.let { adapter.updateItem(index, it) }
        }
    }
}
