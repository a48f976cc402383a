package com.library.zomato.ordering.menucart.views

/** How the cart shows over the menu: as a full page or as a bottom sheet ("cart_config_mode"). */
enum class CartConfigMode { full_page, bottom_sheet }
