package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ZPromo

/** A feed card holding a merchant's promo. */
class FeedMerchantPromoData : FeedRecyclerViewData() {
    @JvmField
    @SerializedName("promo")
    var zPromo: ZPromo? = null
}
