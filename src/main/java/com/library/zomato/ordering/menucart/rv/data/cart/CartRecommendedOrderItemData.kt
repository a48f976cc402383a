package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem

/** A cart row of an item recommended with the order (e.g. one ordered before): shown as a cart item. */
class CartRecommendedOrderItemData(orderItem: OrderItem? = null) : CartOrderItemData(orderItem)
