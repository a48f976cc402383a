package com.zomato.restaurantkit.newRestaurant.recyclerview.adapters

import com.zomato.zdatakit.restaurantModals.RestaurantMenu

/** The menu thumbnails' host: a tapped thumbnail opens the menus at its position through [listener]. */
class MenuThumbAdapter(private val listener: MenuThumbClickListener) {

    fun interface MenuThumbClickListener {
        fun onMenuThumbClicked(position: Int, menus: List<RestaurantMenu>?, titles: List<String>?)
    }

    fun onMenuThumbClick(position: Int, menus: List<RestaurantMenu>?, titles: List<String>?) =
        listener.onMenuThumbClicked(position, menus, titles)
}
