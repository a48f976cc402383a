package com.library.zomato.ordering.order.ordersummary

/** A tap on an order's bill; [owner] is the part showing the bill, whose [Owner.callback] reaches its page. */
class BillInfoClickHandler(val owner: Owner) {

    interface Owner {
        val callback: Any?
    }
}
