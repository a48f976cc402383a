package com.library.zomato.ordering.home.prefetch

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** Tracks what happens to prefetched search results (shown, fetched again) through [Jumbo]. */
class HomeResultPreFetchTracker {
    /** [eventName] for the result [resultUniqueId] of tab [tabKey], with two more values when the event has them. */
    fun trackEvent(tabKey: String, eventName: String, resultUniqueId: String, value1: String, value2: String) {
        Jumbo.trackEvent(
            TablesTracker.Builder().apply {
                this.eventName = listOf(eventName, "tab=$tabKey", "result=$resultUniqueId", value1, value2)
                    .filter { it.isNotEmpty() }.joinToString(" ")
            }.build(),
        )
    }

    /** A kept result [resultId] is dropped and fetched again, because of [eventType] (a tab or filter change). */
    fun trackRefetch(resultId: String, resultUniqueId: String, eventType: String?) =
        trackEvent(resultId, "pre_loaded_refetched", resultUniqueId, eventType.orEmpty(), "")
}
