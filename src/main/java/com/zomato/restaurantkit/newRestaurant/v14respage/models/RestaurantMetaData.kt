package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant's details that the page's toolbar shows: its [name] and the [headerSubtitle] under it. */
data class RestaurantMetaData(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("header_subtitle") val headerSubtitle: String? = null
) : Serializable
