package com.library.zomato.ordering.menucart.views

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where and how the user left the menu with a cart (kept as JSON under "menu_drop_off_data"). */
class MenuDropOffData : Serializable {
    @SerializedName("res_id") var resId: String? = null
    @SerializedName("drop_off_page") var dropOffPage: String? = null
    @SerializedName("drop_off_method") var dropOffMethod: String? = null
    @SerializedName("item_count") var itemCount: String? = null
    @SerializedName("subtotal_pre_discount") var subtotalPreDiscount: String? = null
    @SerializedName("subtotal_post_discount") var subtotalPostDiscount: String? = null
}
