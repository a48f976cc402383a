package com.library.zomato.ordering.analytics

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData

/** The ordering screens' cart dialog events. */
object OrderingAnalyticsTracker {

    /** Sends [data]'s event with all of its values. */
    @JvmStatic
    fun trackCartDialog(data: CartDialogTrackingData) =
        AnalyticsTracker.trackEvent(data.eventName, *data.values.toTypedArray())
}
