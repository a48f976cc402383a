package com.library.zomato.ordering.utils

import com.library.zomato.jumbo2.tables.TablesTracker

/** Builds the ordering pages' analytics events. */
object TrackerHelper {
    /** An event named [eventName], ready to be tracked. */
    @JvmStatic
    fun createEvent(eventName: String): TablesTracker = TablesTracker.Builder().apply { this.eventName = eventName }.build()
}
