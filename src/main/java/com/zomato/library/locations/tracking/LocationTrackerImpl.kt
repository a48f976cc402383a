package com.zomato.library.locations.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** Sends the location flow's events. */
object LocationTrackerImpl {
    /** Sends [eventName] with the location's [latitude] and [longitude] (blank: none). */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, latitude: String = "", longitude: String = "") {
        val builder = TablesTracker.Builder()
        builder.eventName = eventName
        builder.primaryValue = latitude
        builder.secondaryValue = longitude
        Jumbo.trackEvent(builder.build())
    }
}
