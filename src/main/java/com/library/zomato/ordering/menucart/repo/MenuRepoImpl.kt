package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.RecommendedItemsResponse

/** The menu's repository: keeps the recommended items that the server sent and hands the cart its share. */
class MenuRepoImpl {
    /** The last recommended-items answer (null once an answer came without a body). */
    var recommendedItemsResponse: RecommendedItemsResponse? = null

    /** The cart that the menu feeds, once there is one. */
    var cartRepository: CartRepository? = null
}
