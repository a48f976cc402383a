package com.library.zomato.ordering.menucart.communicator

import androidx.lifecycle.LiveData
import com.zomato.commons.common.EventWrapper

/** The screen a cart page is shown in. */
interface CartCommunicator {
    /** Fires when the cart changed outside the cart page (the page loads it again). */
    fun getCartUpdatedEvent(): LiveData<EventWrapper<Any>>?

    /** The cart page is gone. */
    fun onCartDestroyed()

    /** The cart page left the screen. */
    fun onCartDetached()
}
