package com.library.zomato.ordering.order.ordersummary

/** Told when a bill row of the order summary is tapped, with the row's type. */
interface BillInfoPopUpItem {
    fun onBillItemClicked(billItemType: String?)
}
