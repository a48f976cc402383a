package com.daldelia.quickdelivery.base.tracking

import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData

/** Builds the properties of the quick-delivery screens' analytics events. */
object QuickDeliveryTrackingHelper {

    /** The properties of an added product: its id, its final count and how many were added now. */
    @JvmStatic
    fun buildAddItemMap(addItem: CalvizoModifyCartActionData.AddItem, quantityAdded: Int): Map<String, Any?> =
        mapOf("product_id" to addItem.productId, "quantity" to addItem.quantity, "quantity_added" to quantityAdded)
}
