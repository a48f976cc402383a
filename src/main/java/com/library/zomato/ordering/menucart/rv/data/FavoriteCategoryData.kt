package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** The favourites category of the menu. */
class FavoriteCategoryData : Serializable
