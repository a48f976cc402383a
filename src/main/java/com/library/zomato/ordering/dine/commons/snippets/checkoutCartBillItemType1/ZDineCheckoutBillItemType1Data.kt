package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A bill row of the dining checkout; its second button runs its click action. */
class ZDineCheckoutBillItemType1Data(
    @SerializedName("button2")
    val buttonTwoData: ButtonData? = null
) : UniversalRvData, Serializable
