package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle
import java.lang.ref.WeakReference

/** The summary page's header: the order's [tab] and where a tap on the restaurant's name opens it ([navigatorRef]). */
class OrderSummaryHeaderSectionHelper(
    val navigatorRef: WeakReference<Navigator>,
    var tab: OrderSummaryPresenter.Tab? = null
) {
    /** Opens pages from the header. */
    interface Navigator {
        /** Opens restaurant [resId]'s page with [queryParams] and [extras]. */
        fun openRestaurant(queryParams: String?, resId: Int, extras: Bundle)

        /** Orders again the order in [extras] ("res_id", "order_id"). */
        fun startReorder(extras: Bundle)
    }
}
