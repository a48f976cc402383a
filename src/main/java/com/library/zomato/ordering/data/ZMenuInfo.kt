package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a menu load: the restaurant's menus and the id of its cart. */
class ZMenuInfo(
    @SerializedName("cart_id") val cartId: String? = null,
    @SerializedName("menus") val menus: List<ZMenu>? = null,
) : Serializable
