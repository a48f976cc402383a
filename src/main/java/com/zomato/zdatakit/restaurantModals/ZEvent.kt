package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName

/** A restaurant's event post: its title and its timing as shown to the user. */
class ZEvent : MerchantPost() {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("friendly_timing")
    var friendlyTiming: String? = null
}
