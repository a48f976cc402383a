package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** A cart line whose quantity changed: its row ([getCartOrderItemData]), to be redrawn. */
class CartOrderUpdateItemData(private val cartOrderItemData: CartOrderItemData) : Serializable {
    fun getCartOrderItemData(): CartOrderItemData = cartOrderItemData
}
