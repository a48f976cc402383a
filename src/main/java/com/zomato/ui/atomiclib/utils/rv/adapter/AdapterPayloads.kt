package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Redraws, with [payload], each row whose data [shouldUpdate] accepts for it. */
fun UniversalAdapter.notifyItemsWithPayload(payload: Any, shouldUpdate: (UniversalRvData, Any) -> Boolean) {
    items.forEachIndexed { index, item ->
        if (shouldUpdate(item, payload)) notifyItemChanged(index, payload)
    }
}
