/*
 * Sends one Jumbo event per call, with the login page as its primary value.
 */
package com.application.zomato.login

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** Tracks the login pages' events: [eventName] on [page]. */
object LoginTracker {
    @JvmStatic
    fun trackEvent(eventName: String, page: String?) {
        val builder = TablesTracker.builder()
        builder.eventName = eventName
        builder.primaryValue = page
        // Goes through Jumbo.sendEvent, where the other login trackers here call trackEvent.
        Jumbo.sendEvent(builder.build())
    }
}
