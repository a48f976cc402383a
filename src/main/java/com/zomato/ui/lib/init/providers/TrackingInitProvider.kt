package com.zomato.ui.lib.init.providers

import com.zomato.ui.atomiclib.init.AtomicInit

/** Sends the UI kit's events through the app's tracking provider (none before the app sets it). */
object TrackingInitProvider {

    /** Sends the event [eventName] (e.g. a tap payload's name) with [payload]'s values. */
    @JvmStatic
    fun trackEvent(eventName: String?, payload: Map<String, Any>) {
        eventName ?: return
        AtomicInit.providerHolder?.getTrackingProvider()?.trackEvent(payload, eventName, payload)
    }
}
