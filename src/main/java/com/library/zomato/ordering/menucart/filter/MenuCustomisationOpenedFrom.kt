package com.library.zomato.ordering.menucart.filter

/** Which screen opened an item's customisation. */
enum class MenuCustomisationOpenedFrom { CART, MENU }
