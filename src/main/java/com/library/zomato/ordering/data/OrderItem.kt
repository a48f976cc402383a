package com.library.zomato.ordering.data

import java.io.Serializable

/** A dish in the user's order, as the cart lists it. */
class OrderItem : Serializable
