package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu

/** A feed card holding a merchant's special menu. */
class FeedSpecialMenuData : FeedRecyclerViewData() {
    @JvmField
    @SerializedName("special_menu")
    var zSpecialMenu: ZSpecialMenu? = null
}
