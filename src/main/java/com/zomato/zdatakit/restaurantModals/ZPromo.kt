package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName

/** A restaurant's promo post and the dates it runs between, as shown to the user. */
class ZPromo : MerchantPost() {
    @SerializedName("friendly_start_date")
    var friendlyStartDate: String? = null

    @SerializedName("friendly_end_date")
    var friendlyEndDate: String? = null
}
