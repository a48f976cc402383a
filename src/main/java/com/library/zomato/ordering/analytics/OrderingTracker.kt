package com.library.zomato.ordering.analytics

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData

/** The ordering screens' dialog events. */
object OrderingTracker {

    /** Sends [data]'s event with its values. */
    @JvmStatic
    fun trackDialog(data: CartDialogTrackingData) = AnalyticsTracker.trackEvent(data.eventName, data.var1, data.var2)
}
