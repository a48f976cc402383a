package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.zomato.android.zcommons.popups.CustomAlertPopupData

/** Picks the popups that tell the user an offer of the menu or cart is unlocked. */
class MenuOfferUnlockPopupHandler {

    /**
     * The unlock popup of [offer] once a cart holding dishes ([selectedItems]) reaches its minimum
     * order value with [subtotal]; null while it does not (or without an offer).
     */
    fun getFreebiePopupData(selectedItems: Map<String, List<OrderItem>>, offer: FreebieOffer?, subtotal: Double): CustomAlertPopupData? {
        offer ?: return null
        if (selectedItems.values.none { lines -> lines.any { it.quantity > 0 } }) return null
        return if (subtotal >= (offer.minOrderValue ?: 0.0)) offer.unlockPopup else null
    }
}
