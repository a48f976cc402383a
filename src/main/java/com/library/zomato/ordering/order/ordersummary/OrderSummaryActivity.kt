package com.library.zomato.ordering.order.ordersummary

import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** An order's summary page: the order it shows and the order's state. */
class OrderSummaryActivity : AppCompatActivity() {
    var orderId: String? = null
    var resId: String? = null
    var tabId: String? = null
    var orderStatus: String? = null
    var orderSubStatus: String? = null
    var businessType: String? = null

    /** Holds the page's order ([OrderSummaryPresenter.tab]) and its view. */
    var presenter = OrderSummaryPresenter()

    /** What the page's parts call back: the page itself. */
    class ActivityCallback(val activity: OrderSummaryActivity)

    companion object {
        /** A tap on the page's [button] about order [orderId] of restaurant [resId]. */
        @JvmStatic
        fun trackClick(orderId: String?, resId: String?, button: String) {
            Jumbo.trackEvent(TablesTracker.Builder().apply {
                eventName = "order_summary_${button}_tap"
                this.resId = resId
                this.orderId = orderId
            }.build())
        }
    }
}
