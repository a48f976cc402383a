package com.library.zomato.ordering.menucart.views

/** Hears what the cart's host is to do when the cart asks. */
interface CartActionListener {
    /** The premium checkout page over the cart is to be taken off. */
    fun onPopPremiumCheckout()
}
