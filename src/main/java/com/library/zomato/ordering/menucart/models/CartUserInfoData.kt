package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The cart's row of the user's personal details, with the button beside them (e.g. "Change"). */
class CartUserInfoData(
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null
) : Serializable
