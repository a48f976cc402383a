package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** A click action that changes the quick-delivery cart: [payload] names the product to add and its final count. */
class CalvizoModifyCartActionData(
    @SerializedName("payload")
    val payload: Payload? = null
) : ActionData {

    class Payload(
        @SerializedName("add_item")
        val add_item: AddItem? = null
    ) : Serializable

    class AddItem(
        @SerializedName("product_id")
        val productId: Int? = null,
        @SerializedName("quantity")
        val quantity: Int? = null
    ) : Serializable
}
