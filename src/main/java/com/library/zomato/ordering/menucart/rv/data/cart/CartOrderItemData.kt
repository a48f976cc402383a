package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A cart row's data: the [orderItem] it shows; while [disableStepper] is set, its stepper takes no taps. */
open class CartOrderItemData(
    @SerializedName("order_item")
    var orderItem: OrderItem? = null
) : UniversalRvData, Serializable {

    @Transient
    var disableStepper: Boolean = false

    /** Payload: the row's stepper stops taking taps (e.g. while the cart is recalculated). */
    object DisableStepperTapPayload

    /** Payload: the row's stepper takes taps again. */
    object EnableStepperTapPayload

    /** Payload: the row is shown again with its item's new data. */
    object RefreshCartOrderItemData
}
