package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.order.ordersummary.data.YourOrderData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The order summary's rows; taps on their icons act in the screen of [listener]. */
class OrderSummaryAdapter(var listener: OrderSummaryActivityHolder? = null) : UniversalAdapter() {
    /** The order was marked (or unmarked) as a favourite: its row shows it. */
    fun onFavoriteToggled() {
        list.filterIsInstance<YourOrderData>().forEach { it.isFavorite = !it.isFavorite }
        notifyDataSetChanged()
    }
}
