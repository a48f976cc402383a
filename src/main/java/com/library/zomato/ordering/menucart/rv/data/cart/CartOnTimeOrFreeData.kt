package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's "on time or free" row: the item it names ([itemName]) and its tap action. */
class CartOnTimeOrFreeData(
    @SerializedName("item_name")
    val itemName: String? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
