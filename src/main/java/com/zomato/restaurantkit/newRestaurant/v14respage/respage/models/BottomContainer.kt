package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import java.io.Serializable

/** The restaurant list's bottom bar, as the server sends it. */
class BottomContainer : Serializable
