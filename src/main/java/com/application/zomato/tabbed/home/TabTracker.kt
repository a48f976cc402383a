package com.application.zomato.tabbed.home

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** The home tabs' tracking: events with up to four values, and whether the launch used a cached location. */
object TabTracker {
    @JvmStatic
    var cachedLocationUsed = false

    /** Sends [eventName] with [values] as its var1, var2, secondary value and payload. */
    @JvmStatic
    fun track(eventName: String, vararg values: String) {
        val builder = TablesTracker.builder()
        builder.eventName = eventName
        builder.var1 = values.getOrNull(0)
        builder.var2 = values.getOrNull(1)
        builder.secondaryValue = values.getOrNull(2)
        builder.payload = values.getOrNull(3)
        Jumbo.sendEvent(builder.build())
    }
}
