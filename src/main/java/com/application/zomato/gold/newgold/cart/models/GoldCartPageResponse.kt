package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's gold cart page: the plan's rows and the page's button (a tap runs its action, or reloads the cart without one). */
class GoldCartPageResponse(
    @SerializedName("items")
    val items: List<TextData>? = null,
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable
