package com.application.zomato.zfe

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

/** Helpers of the ZFE dashboard's list. */
object ZFEUtils {
    /**
     * The position in [adapter] of the pills rail (the first horizontal rail that holds a
     * [ZFEPillData]) and the rail; (null, null) when the list has none.
     */
    @JvmStatic
    fun getPillsRailPosition(adapter: UniversalAdapter?): Pair<Int?, HorizontalRvData?> {
        val items = adapter?.items ?: return Pair(null, null)
        val position = items.indexOfFirst { item ->
            item is HorizontalRvData && item.horizontalListItems?.any { it is ZFEPillData } == true
        }
        return if (position == -1) Pair(null, null) else Pair(position, items[position] as HorizontalRvData)
    }
}
