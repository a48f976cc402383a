package com.library.zomato.ordering.menucart.repo

/** The cart's repository: holds the cache config that the server sent with the cart. */
class CartRepoImpl {
    var cartCacheConfig: CartCacheConfig? = null
}
