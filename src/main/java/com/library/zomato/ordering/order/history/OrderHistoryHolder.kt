package com.library.zomato.ordering.order.history

/** The order history page as its rows see it: [callback] loads the history again (e.g. an order changed). */
class OrderHistoryHolder(val callback: Callback) {
    /** Loads the order history again. */
    interface Callback {
        fun refresh()
    }
}
