/*
 * Handles an update to a cart order item by maybe showing a freebie unlock popup, refreshing the
 * item in the cart adapter, and, for instant carts, filling the order item with restaurant details
 * before posting it on the event bus. The popup step reads a flag on the view model's repo and
 * then sets it, so later calls skip it while the flag stays true.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.utils.CartUtils
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus

internal class CartOrderUpdateListener(private val fragment: BaseCartFragment): (CartOrderUpdateItemData) -> Unit {
    override fun invoke(cartOrderUpdateItemData: CartOrderUpdateItemData) {
        // With v2 freebie offers the unlock popup is shown only once
        if (fragment.getCartViewModel()?.repo?.freebieOfferVersion.equals("v2", false) && fragment.getCartViewModel()?.repo?.autoAddFreebiePopupShown == false) {
            // With no selected items no popup is shown, yet the flag below is still set.
            fragment.getCartViewModel()?.repo?.selectedItems?.let { selectedItems ->
                val freebieOffer =
                    fragment.getCartViewModel()?.repo?.dishOffers?.firstOrNull { it.offerData is FreebieOffer }?.offerData as? FreebieOffer
                // Uses the first dish offer whose data is a FreebieOffer, or null if none; a
                // missing subtotal falls back to 0.0.
                fragment.getCartViewModel()?.repo?.menuOfferUnlockPopupHandler?.getFreebiePopupData(
                    selectedItems,
                    freebieOffer,
                    fragment.getCartViewModel()?.repo?.subTotalForFreebieOffer ?: 0.0
                )
                    ?.let { fragment.showCustomAlertPopup(it) }
            }
            fragment.getCartViewModel()?.repo?.autoAddFreebiePopupShown = true
        }

        fragment.updateCartOrderItem(fragment.getCartAdapter(), cartOrderUpdateItemData)

        // A null order item throws here, after the adapter has already been updated.
        val orderItem = cartOrderUpdateItemData.getCartOrderItemData().orderItem!!
        fragment.getCartViewModel()?.repo?.let {
            // Other cart identifiers skip both the field copy and the event.
            if (SavedCartIdentifier.INSTANT_CART == it.getCartIdentifier()) {
                orderItem.setResImage(it.getRestaurant()?.getThumbimage())
                orderItem.setResId(it.resId)
                orderItem.setResName(it.getRestaurant()?.getName())
                orderItem.setCurrency(it.getCurrency())
                orderItem.setAffix(it.getMenuInfo()?.getAffix())
                EventBus.post(Event(CartUtils, orderItem))
            }
        }
    }
}
