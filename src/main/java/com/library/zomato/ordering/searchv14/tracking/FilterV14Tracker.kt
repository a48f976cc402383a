package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** Tracks what the user does in the search filters sheet. */
object FilterV14Tracker {

    enum class FilterAction { Apply, ClearAll }

    @JvmStatic
    fun trackFilterAction(action: FilterAction) {
        val builder = TablesTracker.builder()
        builder.eventName = "SearchFilterAction"
        builder.eventValue = action.name
        Jumbo.sendEvent(builder.build())
    }
}
