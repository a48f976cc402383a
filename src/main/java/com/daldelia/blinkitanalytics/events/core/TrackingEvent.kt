package com.daldelia.blinkitanalytics.events.core

/** One analytics event: its [name] and the properties sent with it. */
open class TrackingEvent(val name: String, val properties: Map<String, Any?>)
