package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.menucart.models.MenuCartInitModel

/** The menu's repository: the restaurant it is opened for, the items added from it, and the recommended items that the server sent. */
class MenuRepoImpl(val initModel: MenuCartInitModel? = null) {
    /** The last recommended-items answer (null once an answer came without a body). */
    var recommendedItemsResponse: RecommendedItemsResponse? = null

    /** The cart that the menu feeds, once there is one. */
    var cartRepository: CartRepository? = null

    /** Quantity added of each item (by item id). */
    private val quantities = LinkedHashMap<String, Int>()

    /** Adds one of the item [itemId] (from the menu row at [position], in its variant [variantId]). */
    fun addItemToCart(position: Int, itemId: String, variantId: String) {
        quantities[itemId] = getItemQuantity(itemId) + 1
    }

    fun getItemQuantity(itemId: String): Int = quantities[itemId] ?: 0
}
