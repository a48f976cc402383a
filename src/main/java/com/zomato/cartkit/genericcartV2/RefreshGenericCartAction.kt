package com.zomato.cartkit.genericcartV2

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import java.io.Serializable

/** Refreshes a generic cart: each sub cart's new data, by sub cart id. */
class RefreshGenericCartAction(
    @SerializedName("sub_cart_map")
    val subCartMap: Map<String, RefreshGenericCartData>? = null
) : Serializable
