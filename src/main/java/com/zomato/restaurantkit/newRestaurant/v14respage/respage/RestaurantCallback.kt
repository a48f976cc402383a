/*
 * Reports a changed selection index together with an API string.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage

interface RestaurantCallback {

    fun onSelectionChanged(selected: Int, API: String)
}
