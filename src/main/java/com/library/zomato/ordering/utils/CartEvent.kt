package com.library.zomato.ordering.utils

/** The event bus key of the cart event. */
object CartEvent
