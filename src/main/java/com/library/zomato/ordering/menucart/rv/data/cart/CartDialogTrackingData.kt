package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** A cart dialog's tracked event: its name and its two values. */
class CartDialogTrackingData(
    val eventName: String,
    val var1: String?,
    val var2: String?
) : Serializable
