package com.library.zomato.ordering.menucart.communicator

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.network.Resource

/** The screen a cart page is shown in. */
interface CartCommunicator {
    /** Fires when the cart changed outside the cart page (the page loads it again). */
    fun getCartUpdatedEvent(): LiveData<EventWrapper<Any>>?

    /** The cart page is gone. */
    fun onCartDestroyed()

    /** The cart page left the screen. */
    fun onCartDetached()

    fun isCartVisible(): Boolean
    fun hideCartIfVisible()
    /** Opens the cart, scrolled to [position] when given. */
    fun openCartAt(position: Int?)
    fun isCartFlowDisabled(): Boolean
    fun getCartStatusEvent(): LiveData<EventWrapper<Resource.Status>>?
    fun onCartRefreshRequested()
    fun onCartCleared()
    fun onCartExpandedChanged(expanded: Boolean)
    fun onCartButtonClicked(isExpanded: Boolean, position: Int?)
    fun setCartButtonEnabled(enabled: Boolean)
    /** The cart's next step (payment, login …). */
    fun handleCartNextAction(cartNextActionData: CartNextActionData)
    fun showCartOosRecommendation(cartOosRecommendationData: CartOosRecommendationData)
}
