package com.library.zomato.ordering.utils

/** The event-bus key of the event that a screen's result waits for the menu-cart screen to come back. */
object PendingActivityResultEvent
