package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's row of the applied promo, with the button that removes it ([buttonTitle]). */
class CartPromoAppliedData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("button_title")
    val buttonTitle: TextData? = null,
    /** The popup that a tap on the row opens, and the promo's state (e.g. "applied"). */
    @SerializedName("popup_object")
    val popupObject: CartBillItemPopupData? = null,
    @SerializedName("state")
    val state: String? = null
) : UniversalRvData, Serializable
