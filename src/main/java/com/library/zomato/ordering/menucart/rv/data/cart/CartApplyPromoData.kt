package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's row that offers to apply a promo: the popup and the action of a tap on it, and the promo's state. */
class CartApplyPromoData(
    @SerializedName("popup_object")
    val applyPopupObject: CartBillItemPopupData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("state")
    val state: String? = null
) : UniversalRvData, Serializable
