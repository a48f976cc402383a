package com.zomato.commons.events

/** Publishes an app-wide event to its listeners on the [EventBus]. */
object EventManager {
    @JvmStatic
    fun publish(event: Event<*>) = EventBus.post(event)
}
