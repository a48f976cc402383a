package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A category of a menu. */
class ZMenuCategory(@SerializedName("id") val id: String? = null) : Serializable
