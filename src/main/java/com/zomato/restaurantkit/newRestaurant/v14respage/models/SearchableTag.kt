package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** A tag of the restaurant that the user can search by, as the server sends it. */
class SearchableTag : Serializable
