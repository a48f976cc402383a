package com.library.zomato.ordering.crystalrevolution.jumbo

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** The order pages' analytics events. */
object CrystalJumboTracker {
    /** Sends [eventName] for the order [orderId] of restaurant [resId] (the other values describe the order and the tap). */
    @JvmStatic
    fun trackEvent(
        tabId: String?, orderId: String?, resId: String?, orderStatus: String?, orderSubStatus: String?,
        businessType: String?, eventName: String, var1: String, var2: String, var3: String
    ) {
        Jumbo.trackEvent(TablesTracker.Builder().apply {
            this.eventName = eventName
            this.resId = resId
            this.orderId = orderId
        }.build())
    }
}
