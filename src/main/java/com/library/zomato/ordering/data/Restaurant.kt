package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant of a menu as the server sends it. */
class Restaurant(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Int? = null,
) : Serializable
