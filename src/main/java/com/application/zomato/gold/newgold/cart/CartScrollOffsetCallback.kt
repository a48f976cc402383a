package com.application.zomato.gold.newgold.cart

/** Gives the gold cart's list how far to scroll, from the first and last visible rows. */
interface CartScrollOffsetCallback {
    fun getScrollOffset(firstVisibleItem: Int, lastVisibleItem: Int): Int
}
