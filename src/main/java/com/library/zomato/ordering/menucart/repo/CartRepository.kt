package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem

/** The cart's side of the menu repository. */
interface CartRepository {
    /** The dishes chosen on the menu and in the cart, one selection: item id to its cart lines. */
    val selectedItems: MutableMap<String, MutableList<OrderItem>>

    /** Item id to the indices (as text) of the recommendation categories that exclude it. */
    fun setItemCategoryHashMap(itemCategoryHashMap: HashMap<String, MutableList<String>>)
}
