package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A group of choices of a customisable item (sizes, toppings …): how many of its [items] may be picked. */
class ZMenuGroup(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("min") val min: Int = 0,
    @SerializedName("max") val max: Int = 0,
    @SerializedName("items") val items: List<ZMenuItem>? = null,
) : Serializable
