package com.application.zomato.tabbed.home

/**
 * The home's instant cart: [resId] is the restaurant id that the last instant-cart call answered with
 * (null before any), whose saved instant cart the aerobar shows and the clean-up removes.
 */
object InstantCartManagerImpl {
    @JvmStatic
    var resId: Int? = null
}
