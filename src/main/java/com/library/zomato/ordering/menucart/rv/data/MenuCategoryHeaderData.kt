package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** A category header row of the menu. */
class MenuCategoryHeaderData : Serializable
