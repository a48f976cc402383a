package com.library.zomato.ordering.menucart.repo

/** The cart's repository: holds the restaurant's id and the cache config that the server sent with the cart. */
class CartRepoImpl {
    /** The gold plan added to the order, if any. */
    var goldPlanResult: com.library.zomato.ordering.menucart.gold.data.GoldPlanResult? = null

    var cartCacheConfig: CartCacheConfig? = null

    /** The id of the restaurant whose menu and cart this is. */
    var resId: Int = 0

    /** Whether this cart is on screen or kept behind the menu. */
    var cartMode: CartMode = CartMode.FOREGROUND

    /** The order's special instruction for the restaurant; null for none. */
    var specialInstructions: String? = null
}
