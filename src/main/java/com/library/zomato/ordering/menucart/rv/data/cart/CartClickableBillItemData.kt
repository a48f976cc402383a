package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A cart bill row that opens its [popupData] when tapped. */
class CartClickableBillItemData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("type")
    val billItemType: String? = null,
    @SerializedName("popup")
    val popupData: CartBillItemPopupData? = null
) : UniversalRvData, Serializable
