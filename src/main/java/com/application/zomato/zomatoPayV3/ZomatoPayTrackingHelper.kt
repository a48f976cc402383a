package com.application.zomato.zomatoPayV3

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable

/** Tracks the taps of the Zomato Pay pages. */
object ZomatoPayTrackingHelper {

    /** A tap on a page's bottom button. */
    @JvmStatic
    fun trackButtonClick() {
        Jumbo.trackEvent(EventTable.Builder().apply { eventName = "ZomatoPayButtonClicked" }.build())
    }
}
