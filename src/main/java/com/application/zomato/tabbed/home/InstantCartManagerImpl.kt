package com.application.zomato.tabbed.home

import com.application.zomato.R
import com.application.zomato.app.ZomatoApp

/**
 * The home's instant cart: [resId] is the restaurant id that the last instant-cart call answered with
 * (null before any), whose saved instant cart the aerobar shows and the clean-up removes.
 */
object InstantCartManagerImpl {
    @JvmStatic
    var resId: Int? = null

    /** The instant cart's restaurant name and image, as the aerobar shows them. */
    @JvmStatic
    var title: String? = null

    @JvmStatic
    var imageUrl: String? = null

    /** How many dishes the instant cart holds. */
    @JvmStatic
    var itemCount: Int = 0

    /** The cart's line under its title: how many dishes it holds ("2 items"). */
    @JvmStatic
    fun getCartSubtitle(): String =
        ZomatoApp.instance.resources.getQuantityString(
            R.plurals.instant_cart_item_count, itemCount, itemCount
        )
}
