package com.library.zomato.ordering.menucart.rv.data

/** A change in the cart's items of the menu category [categoryId]: an addition or not, and the [quantity] now. */
class DynamicCartCategoryData(val categoryId: String?, val isAddition: Boolean, val quantity: Int)
