package com.library.zomato.ordering.order.ordersummary

/** Told when a bill row of the order summary is tapped, with the row's type. */
interface BillInfoPopUpItem {
    fun onBillItemClicked(billItemType: String?)

    /** What holds the pop-up: the summary page's callback ([PopUpHolder.summaryHolder]). */
    val popUpHolder: PopUpHolder

    class PopUpHolder(val summaryHolder: Any?)
}
