package com.library.zomato.ordering.order.ordersummary

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.ref.WeakReference

/** The order summary page's presenter: the order's [tab] and the page's view ([viewReference]). */
class OrderSummaryPresenter(val tab: Tab = Tab()) {

    /** The page's view: shows the bill's pop-up items (taxes and charges). */
    interface OrderSummaryView {
        fun showPopUpItems(items: List<OrderSummaryItem>?)

        /** Shows the order's cancellation charges ([items]) under [title]. */
        fun showCancellationCharges(title: String, items: List<OrderSummaryItem>?)
    }

    /** A line of the order's bill, as the server sends it. */
    class OrderSummaryItem(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("display_cost")
        val display_cost: String? = null
    ) : Serializable

    class Restaurant(@SerializedName("id") val id: Int = 0) : Serializable

    class Order(
        @SerializedName("items")
        val allOrderItem: List<OrderSummaryItem> = emptyList(),
        @SerializedName("popup_items")
        val popUpItems: List<OrderSummaryItem>? = null,
        @SerializedName("cancellation_popup_items")
        private val cancellationPopUpItems: List<OrderSummaryItem>? = null
    ) : Serializable {
        /** The charges of cancelling the order, one line each. */
        fun getCancellationPopUpItems(): List<OrderSummaryItem>? = cancellationPopUpItems
    }

    /** The order being shown (a tab is an order of a restaurant). */
    class Tab(
        @SerializedName("restaurant")
        val restaurant: Restaurant? = null,
        @SerializedName("order")
        val order: Order = Order(),
        /** "delivery" or "takeaway". */
        @SerializedName("delivery_mode")
        val deliveryMode: String? = null,
        /** The query the restaurant's page opens with. */
        @SerializedName("query_params")
        val queryParams: String? = null
    ) : Serializable

    var viewReference: WeakReference<OrderSummaryView?> = WeakReference(null)
}
