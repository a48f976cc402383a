package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The bar that floats over the restaurant page's list, as the server sends it. */
class ZFloatingBarData : Serializable
