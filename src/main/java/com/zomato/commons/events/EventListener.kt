package com.zomato.commons.events

/** Told of each [Event] posted to [EventBus] under a key it registered for. */
fun interface EventListener {
    fun onEventReceived(event: Event<*>)
}
