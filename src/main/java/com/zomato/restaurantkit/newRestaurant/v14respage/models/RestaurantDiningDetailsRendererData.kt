package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A restaurant page's dining details row: the details ([restaurantDiningDetailsData]) it shows. */
class RestaurantDiningDetailsRendererData(
    val restaurantDiningDetailsData: RestaurantDiningDetailsData? = null
) : UniversalRvData {

    /** The dining details: their [subtitle]. */
    class RestaurantDiningDetailsData(@SerializedName("subtitle") val subtitle: Subtitle? = null) : Serializable

    /** The subtitle, whose [expandedText] a tap shows in full. */
    class Subtitle(@SerializedName("expanded_text") val expandedText: TextData? = null) : Serializable
}
