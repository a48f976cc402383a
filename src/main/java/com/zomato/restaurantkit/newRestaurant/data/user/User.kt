package com.zomato.restaurantkit.newRestaurant.data.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user as userdetails.json sends it. */
class User(@SerializedName("id") val id: Int = 0, @SerializedName("name") val name: String? = null) : Serializable
