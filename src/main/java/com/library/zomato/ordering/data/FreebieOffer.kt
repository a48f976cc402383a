package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import java.io.Serializable

/** A free dish the cart unlocks from [minOrderValue]; [unlockPopup] tells the user it is unlocked. */
class FreebieOffer(
    @SerializedName("min_order_value")
    val minOrderValue: Double? = null,
    @SerializedName("unlock_popup")
    val unlockPopup: CustomAlertPopupData? = null
) : Serializable
