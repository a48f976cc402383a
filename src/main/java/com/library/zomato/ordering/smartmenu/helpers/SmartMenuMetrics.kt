package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.jumbo2.tables.TablesTracker

/** Sends the smart (AR) menu's events. */
object SmartMenuMetrics {
    /** Sends [eventName] for the restaurant [resId]. */
    @JvmStatic
    fun trackEvent(eventName: MenuARMetrics.EventName, resId: Int?) {
        val builder = TablesTracker.Builder()
        builder.eventName = eventName.name
        builder.resId = resId?.toString()
        Jumbo.trackEvent(builder.build())
    }
}
