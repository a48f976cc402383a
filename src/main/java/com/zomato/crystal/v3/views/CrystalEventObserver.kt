package com.zomato.crystal.v3.views

import androidx.lifecycle.Observer
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus

/**
 * Passes the crystal view model's app-wide events (an order's status changed, the crystal should
 * refresh …) on to [EventBus], so every screen registered for their key hears them. An event
 * wrapped for one-time delivery is passed on once.
 */
class CrystalEventObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val event =
            when (value) {
                is EventWrapper<*> -> value.getContentIfNotHandled()
                else -> value
            }
        if (event is Event<*>) {
            EventBus.post(event)
        }
    }
}
