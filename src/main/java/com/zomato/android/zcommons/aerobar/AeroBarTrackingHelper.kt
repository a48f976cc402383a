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
}
