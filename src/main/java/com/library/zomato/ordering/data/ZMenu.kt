package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One menu of a restaurant (a restaurant may serve several): its items in the order shown. */
class ZMenu(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("items") val items: List<ZMenuItem>? = null,
) : Serializable
