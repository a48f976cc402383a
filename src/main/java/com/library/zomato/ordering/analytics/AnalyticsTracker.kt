package com.library.zomato.ordering.analytics

import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.jumbo2.Jumbo

/** The ordering screens' events, sent to Jumbo's event table. */
object AnalyticsTracker {

    /**
     * Sends [eventName] with [values] as its var1, var2 … (in order) and the cart's
     * [trackingMetadata], as one JSON row.
     */
    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?, trackingMetadata: String? = null) {
        val row = LinkedHashMap<String, String?>()
        row["ename"] = eventName
        values.forEachIndexed { index, value -> row["var${index + 1}"] = value }
        row["tracking_metadata"] = trackingMetadata
        Jumbo.sendTableEvent("zomato_events", eventName, CommonsKit.getGson().toJson(row))
    }
}
