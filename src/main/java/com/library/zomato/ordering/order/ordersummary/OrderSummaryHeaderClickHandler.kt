package com.library.zomato.ordering.order.ordersummary

/** The summary header's tap; it goes to [clickListener] (the page's [OrderSummaryActivity.OrderSummaryActivityHolder]). */
class OrderSummaryHeaderClickHandler(val clickListener: Any?)
