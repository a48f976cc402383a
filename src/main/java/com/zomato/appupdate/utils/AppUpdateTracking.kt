package com.zomato.appupdate.utils

import com.zomato.ui.atomiclib.init.AtomicInit

/** Tracks a step of the in-app update ([eventName]) through the UI kit's tracking provider. */
fun trackAppUpdateEvent(eventName: String) {
    AtomicInit.providerHolder?.trackingProvider?.trackEvent(null, eventName)
}
