package com.library.zomato.ordering.db

import java.io.Serializable

/** A cart saved on the device: its [cartId], the restaurant's [resId], the kind of cart ([identifier]) and the cart itself as JSON ([cartData]). */
class SavedCartEntity(
    val cartId: Int,
    val resId: Int = 0,
    val identifier: SavedCartIdentifier = SavedCartIdentifier.O2_CART,
    val cartData: String? = null
) : Serializable
