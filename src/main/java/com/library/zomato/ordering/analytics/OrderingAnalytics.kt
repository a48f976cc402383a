package com.library.zomato.ordering.analytics

/** The ordering screens' event log: an event's category, action and values, sent through [AnalyticsTracker]. */
class OrderingAnalytics {
    fun logEvent(category: String, action: String, vararg values: String?) =
        AnalyticsTracker.trackEvent(category, action, *values)

    companion object {
        @JvmStatic
        val instance = OrderingAnalytics()
    }
}
