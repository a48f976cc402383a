package com.daldelia.quickdelivery.base.tracking

/** The quick-delivery screens' analytics events, each with the name it is sent under. */
enum class AnalyticsEvent(val event: String) {
    CartFooterStripClicked("Cart Footer Strip Clicked"),
    BuyMoreProductAdded("Buy More Product Added")
}
