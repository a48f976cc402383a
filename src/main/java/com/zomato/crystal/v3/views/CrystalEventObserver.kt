package com.zomato.crystal.v3.views

import androidx.lifecycle.Observer
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus

/**
 * Passes the crystal view model's app-wide events (an order's status changed, the crystal should
 * refresh …) on to [EventBus], so every screen registered for their key hears them. An event may
 * come wrapped as a one-time value: an [EventWrapper] is passed on only the first time it is read
 * (not again when LiveData repeats it to a recreated view), a [DataWrapper] each time.
 */
class CrystalEventObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val event =
            when (value) {
                is EventWrapper<*> -> value.getContentIfNotHandled()
                is DataWrapper<*> -> value.data
                else -> value
            }
        if (event is Event<*>) {
            EventBus.post(event)
        }
    }
}
