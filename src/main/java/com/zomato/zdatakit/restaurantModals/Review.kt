package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user's review of a restaurant, as the server sends it. */
class Review(
    @SerializedName("id")
    val id: String? = null
) : Serializable
