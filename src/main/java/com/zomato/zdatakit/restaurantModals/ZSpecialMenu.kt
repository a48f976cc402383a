package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName

/** A restaurant's special menu post: its text, its menu pages and the dates it runs between. */
class ZSpecialMenu : MerchantPost() {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("menu_pages")
    var menuPages: List<RestaurantMenu>? = null

    @SerializedName("friendly_start_date")
    var friendlyStartDate: String? = null

    @SerializedName("friendly_end_date")
    var friendlyEndDate: String? = null
}
