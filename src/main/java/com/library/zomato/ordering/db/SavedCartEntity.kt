package com.library.zomato.ordering.db

import java.io.Serializable

/** A cart saved on the device: its [cartId], the restaurant's [resId] and the kind of cart ([identifier]). */
class SavedCartEntity(
    val cartId: Int,
    val resId: Int = 0,
    val identifier: SavedCartIdentifier = SavedCartIdentifier.O2_CART
) : Serializable
