package com.library.zomato.ordering.order.ordersummary

import android.app.Activity
import java.lang.ref.WeakReference

/** The order summary list's link to the screen showing it: the [activity], held weakly so the list does not keep it alive. */
class OrderSummaryActivityHolder(activity: Activity) {
    private val activityRef = WeakReference(activity)

    val activity: Activity?
        get() = activityRef.get()
}
