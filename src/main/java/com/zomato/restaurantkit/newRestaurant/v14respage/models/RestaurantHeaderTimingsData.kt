package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The restaurant's opening hours that its header shows, as the server sends them. */
class RestaurantHeaderTimingsData : Serializable
