package com.daldelia.blinkitanalytics.events.core

/** An event of any name, sent with the properties given ([params]). */
class GenericEvent(name: String, params: Map<String, Any?>) : TrackingEvent(name, params)
