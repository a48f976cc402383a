package com.library.zomato.ordering.dine.checkoutCart.data

import android.os.Bundle
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The diner the payment needs details of: their name and phone (with its country). */
class DinePaymentUserModel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("country_id")
    val countryId: Int? = null
) : Serializable {
    /** What the personal-details screen opens with: the diner's details and the cart page ([cartPageData]) asking. */
    fun getPhoneVerificationBundle(cartPageData: Serializable?): Bundle = Bundle().apply {
        putString("name", name)
        putString("phone", phone)
        countryId?.let { putInt("country_id", it) }
        putSerializable("cart_page_data", cartPageData)
    }
}
