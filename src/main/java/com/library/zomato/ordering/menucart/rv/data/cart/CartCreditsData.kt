package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/** The cart's credits card; a tap opens [popupObject], the popup that explains the credits. */
class CartCreditsData(
    @SerializedName("popup_object")
    @Expose
    val popupObject: AlertData? = null
) : Serializable
