package com.library.zomato.ordering.data

/** A calculated cart as the server sends it: what started its calculation ([calculateCartSource]). */
interface CalculateCart {
    val calculateCartSource: String?
}
