package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order the user already has with the restaurant (the menu adds to it): its [orderId]. */
class Order(
    @SerializedName("order_id")
    val orderId: String? = null
) : Serializable
