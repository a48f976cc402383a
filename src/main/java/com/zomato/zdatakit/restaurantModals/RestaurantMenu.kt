package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A page of a restaurant's menu: its image url. */
class RestaurantMenu(
    @SerializedName("url") var url: String? = null
) : Serializable
