package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A loaded menu: its [menuInfo] (null before it loaded). */
class ZMenuResponse(
    @SerializedName("menu_info")
    val menuInfo: ZMenuInfo? = null
) : Serializable
