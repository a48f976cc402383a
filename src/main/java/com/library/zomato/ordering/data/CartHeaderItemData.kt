package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A row of the cart's restaurant header: a tap on it runs [clickAction]; [button] shows under it. */
class CartHeaderItemData(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable
