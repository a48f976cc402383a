package com.library.zomato.ordering.utils

/** The event-bus key of the event that a customisation sheet opened. */
object CustomisationOpenedEvent
