package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A cart bill row the user may remove (e.g. a donation), whose tap opens its popup ([popupObject]). */
class CartRemovableBillItemWithPopupData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("type")
    val billItemType: String? = null,
    @SerializedName("popup")
    val popupObject: CartBillItemPopupData? = null,
) : UniversalRvData, Serializable
