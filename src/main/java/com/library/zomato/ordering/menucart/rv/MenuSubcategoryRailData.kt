package com.library.zomato.ordering.menucart.rv

import java.io.Serializable

/** A subcategory of the menu's rail. */
class MenuSubcategoryRailData : Serializable
