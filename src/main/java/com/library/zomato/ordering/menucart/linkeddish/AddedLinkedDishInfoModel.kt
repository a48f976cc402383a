package com.library.zomato.ordering.menucart.linkeddish

import java.io.Serializable

/**
 * A linked dish that was added with an item: the dish that brought it ([addedLinkedDishId]), the
 * linked dish's own item id and its category.
 */
class AddedLinkedDishInfoModel(
    private val addedLinkedDishId: String? = null,
    private val actualItemId: String? = null,
    private val categoryId: String? = null
) : Serializable {
    fun getAddedLinkedDishId(): String? = addedLinkedDishId
    fun getActualItemId(): String? = actualItemId
    fun getCategoryId(): String? = categoryId
}
