package com.library.zomato.ordering.analytics

/** The ordering screens' event log: an event's category, action and values, sent through [AnalyticsTracker]. */
class OrderingAnalytics {
    fun logEvent(category: String, action: String, vararg values: String?) =
        AnalyticsTracker.trackEvent(category, action, *values)

    companion object {
        @JvmStatic
        val instance = OrderingAnalytics()

        /** Sends the event [eventName] with its [values] and the cart's [metaData] (JSON). */
        @JvmStatic
        fun trackEvent(eventName: String, vararg values: String?, metaData: String? = null) =
            AnalyticsTracker.trackEvent(eventName, *values, trackingMetadata = metaData)
    }
}
