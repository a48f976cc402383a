package com.zomato.restaurantkit.newRestaurant.models

import java.io.Serializable

/** A collection (a list of restaurants) that the restaurant is in, as the server sends it. */
class CollectionData : Serializable
