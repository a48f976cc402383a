// A plain stand-in for the app's analytics sink: nothing is sent anywhere, each tracked event is
// kept in order in [AnalyticsManager.trackedEvents] for the run or test to read.
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.TrackingEvent

object AnalyticsManager {

    private val events = mutableListOf<TrackingEvent>()

    /** The events tracked so far, oldest first. */
    @JvmStatic
    val trackedEvents: List<TrackingEvent>
        get() = synchronized(events) { events.toList() }

    @JvmStatic
    fun trackEvent(event: TrackingEvent) {
        synchronized(events) { events.add(event) }
    }
}
