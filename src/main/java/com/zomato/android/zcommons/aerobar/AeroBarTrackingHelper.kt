package com.zomato.android.zcommons.aerobar

import com.zomato.ui.atomiclib.init.AtomicInit

/** Tracks taps on the aerobar through the UI kit's tracking provider. */
object AeroBarTrackingHelper {

    /** A tap on the part [component] (e.g. "rightContainer", "cta2") of the item [data]. */
    @JvmStatic
    fun trackComponentClick(data: AeroBarData, component: String) {
        AtomicInit.providerHolder?.trackingProvider?.trackClick(data, mapOf("component" to component))
    }

    /** A tap on the item [data]. */
    @JvmStatic
    fun trackAeroBarClick(data: AeroBarData) {
        AtomicInit.providerHolder?.trackingProvider?.trackClick(data)
    }

    /** An aerobar event [eventName] (e.g. "aerobar_clear_cart") with its value and the restaurant. */
    @JvmStatic
    fun trackAeroBarEvent(eventName: String, value: String?, resId: String?, extra: String?) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(
            mapOf("value" to value, "res_id" to resId, "extra" to extra), eventName)
    }
}
