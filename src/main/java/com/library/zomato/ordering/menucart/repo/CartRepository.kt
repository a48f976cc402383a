package com.library.zomato.ordering.menucart.repo

/** The cart's side of the menu repository. */
interface CartRepository {
    /** Item id to the indices (as text) of the recommendation categories that exclude it. */
    fun setItemCategoryHashMap(itemCategoryHashMap: HashMap<String, MutableList<String>>)
}
