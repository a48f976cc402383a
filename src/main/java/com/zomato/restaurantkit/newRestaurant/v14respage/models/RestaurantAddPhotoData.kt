package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Opens the photo upload for restaurant [restaurantId] ([restaurantName]). */
class RestaurantAddPhotoData(
    @SerializedName("res_id")
    val restaurantId: Int? = null,
    @SerializedName("res_name")
    val restaurantName: String? = null
) : Serializable
