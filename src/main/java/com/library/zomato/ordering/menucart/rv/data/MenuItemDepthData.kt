package com.library.zomato.ordering.menucart.rv.data

/** Where an item sits in the menu: the menu that holds it and its row in that menu (-1 when not found). */
data class MenuItemDepthData(val menuId: String?, val position: Int)
