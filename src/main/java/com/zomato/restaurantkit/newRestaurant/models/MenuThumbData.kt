package com.zomato.restaurantkit.newRestaurant.models

import com.zomato.zdatakit.restaurantModals.RestaurantMenu

/** The restaurant page's menu thumbnails row: each menu's thumbnail url, title and pages. */
class MenuThumbData(
    val imageUrls: List<String>? = null,
    val titles: List<String>? = null,
    val menus: List<RestaurantMenu>? = null
)
