package com.library.zomato.ordering.db

/** Which kind of cart a saved cart is: the ordinary delivery (O2) cart or the instant cart. */
enum class SavedCartIdentifier {
    O2_CART,
    INSTANT_CART
}
