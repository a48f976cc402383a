package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ZEvent

/** A feed card holding a merchant's event. */
class FeedMerchantEventData : FeedRecyclerViewData() {
    @JvmField
    @SerializedName("event")
    var zEvent: ZEvent? = null
}
