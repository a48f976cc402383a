package com.library.zomato.ordering.order.ordersummary.data

/** A call row of the order summary (e.g. call the restaurant): the numbers to call, and whether the call goes masked. */
class OrderSummaryCallData(
    val title: String? = null,
    val phoneNumbers: ArrayList<String>? = null,
    val isCallMaskingEnabled: Boolean = false
)
