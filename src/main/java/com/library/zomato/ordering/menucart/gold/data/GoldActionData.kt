package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A gold membership action, with the [source] (the screen or block) it came from. */
class GoldActionData(
    @SerializedName("source")
    val source: String? = null
) : Serializable
