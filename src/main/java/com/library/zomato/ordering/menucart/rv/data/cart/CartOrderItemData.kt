package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.OrderItem
import java.io.Serializable

/** A cart row's data: the [orderItem] it shows. */
class CartOrderItemData(
    @SerializedName("order_item")
    val orderItem: OrderItem? = null
) : Serializable
