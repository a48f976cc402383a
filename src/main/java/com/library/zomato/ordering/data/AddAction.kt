package com.library.zomato.ordering.data

/** How a customisation adds to the cart: [ADD_NEW] adds another of the item with new choices. */
enum class AddAction { ADD_NEW }
