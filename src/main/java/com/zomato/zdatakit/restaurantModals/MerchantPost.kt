package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A post that a restaurant puts on its feed (an event, a promo, a special menu), with its type. */
open class MerchantPost : Serializable {
    @SerializedName("type")
    var type: String? = null
}
