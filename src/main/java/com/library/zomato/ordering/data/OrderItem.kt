package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A dish in the user's order, as the cart lists it: its [item_name] and [quantity]. */
class OrderItem : Serializable {
    @SerializedName("item_name")
    var item_name: String? = null

    @SerializedName("quantity")
    var quantity: Int = 0
}
