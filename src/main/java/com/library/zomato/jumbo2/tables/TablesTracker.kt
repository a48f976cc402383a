package com.library.zomato.jumbo2.tables

/** An analytics event of the app's event table: its name and the restaurant and order it is about. */
class TablesTracker private constructor(
    val eventName: String?,
    val resId: String?,
    val orderId: String?,
    val eventValue: String? = null,
) {

    /** Collects an event's fields; [build] makes the event to send with [com.library.zomato.jumbo2.Jumbo]. */
    class Builder {
        var eventName: String? = null
        var resId: String? = null
        var orderId: String? = null
        /** What the event says beyond its name (e.g. the screen that sends it). */
        var eventValue: String? = null

        fun build(): TablesTracker = TablesTracker(eventName, resId, orderId, eventValue)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    override fun toString(): String = "$eventName res_id=$resId order_id=$orderId"
}
