package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A restaurant page's event row: the event ([restaurantEventItemData]) it shows. */
class RestaurantEventItemRendererData(
    val restaurantEventItemData: RestaurantEventItemData? = null
) : UniversalRvData {

    /** An event at the restaurant; its [clickAction] opens it. */
    class RestaurantEventItemData(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
