package com.library.zomato.ordering.utils

/** The key of the [com.zomato.commons.events.EventBus] event that an order changed (placed, updated or cancelled). */
object OrderUpdateEvent
