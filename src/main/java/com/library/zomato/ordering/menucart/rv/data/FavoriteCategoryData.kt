package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** The favourites category of the menu: [count] dishes of the category [catId] added to it ([isAdded]) or taken from it. */
class FavoriteCategoryData(
    val count: Int = 0,
    val catId: String? = null,
    val isAdded: Boolean = false
) : Serializable
