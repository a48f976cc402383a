package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The server's data of the cart's delivery-instruction snippet: the button at its top right. */
class CartDeliveryInstructionData(
    @SerializedName("top_right_button")
    val topRightButton: ButtonData? = null
) : Serializable
