package com.library.zomato.ordering.utils

/** The event-bus key of the event that the cart page comes to the front. */
object CartForegroundEvent
