package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.ZMenuItem

/** Tracks the offer's free items added to and removed from the cart, and remembers the [lastFreebie] tracked. */
class FreebieTracker {
    var lastFreebie: ZMenuItem? = null

    /** Sends that [item] was added free to restaurant [resId]'s cart in [orderFlow]. */
    fun onFreebieAdded(item: ZMenuItem, resId: Int, orderFlow: String?) =
        AnalyticsTracker.trackEvent("FreebieAdded", resId.toString(), item.id, item.name, orderFlow)

    /** Sends that the free [item] left restaurant [resId]'s cart in [orderFlow]. */
    fun onFreebieRemoved(item: ZMenuItem, resId: Int, orderFlow: String?) =
        AnalyticsTracker.trackEvent("FreebieRemoved", resId.toString(), item.id, item.name, orderFlow)
}
