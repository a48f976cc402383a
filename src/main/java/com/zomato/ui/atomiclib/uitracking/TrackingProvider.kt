package com.zomato.ui.atomiclib.uitracking

/** Receives the UI kit's tracking events: the tapped or shown data and the event's name. */
interface TrackingProvider {
    fun trackEvent(data: Any?, eventName: String)

    /** A tap on [data]. */
    fun trackClick(data: Any?) = trackEvent(data, "tap")
}
