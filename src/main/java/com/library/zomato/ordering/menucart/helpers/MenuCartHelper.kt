package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.OrderItem

/** Helpers over the cart's items. */
class MenuCartHelper {
    companion object {
        /** Every order item of the cart's [selectedItems] (item id to its order items), in order. */
        @JvmStatic
        fun getAllOrderItems(selectedItems: Map<String, List<OrderItem>>): ArrayList<OrderItem> =
            ArrayList(selectedItems.values.flatten())
    }
}
