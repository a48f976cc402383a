package com.library.zomato.ordering.utils

/** The event bus key of the cart update event. */
object CartUpdateEvent
