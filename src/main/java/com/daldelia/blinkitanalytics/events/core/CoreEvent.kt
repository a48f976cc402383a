package com.daldelia.blinkitanalytics.events.core

/** An event of the kit's core screens, sent with the properties given ([params]). */
class CoreEvent(name: String, params: Map<String, Any?>) : TrackingEvent(name, params)
