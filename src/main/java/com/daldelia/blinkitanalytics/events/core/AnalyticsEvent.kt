package com.daldelia.blinkitanalytics.events.core

/** An analytics event of the quick-delivery screens, sent with the properties given ([params]). */
class AnalyticsEvent(name: String, params: Map<String, Any?>) : TrackingEvent(name, params)
