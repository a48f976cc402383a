package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One of the restaurant page's core features; a tap opens [deeplink]. */
class RestaurantCoreFeatureItemData(
    @SerializedName("deeplink")
    val deeplink: String? = null
) : Serializable
