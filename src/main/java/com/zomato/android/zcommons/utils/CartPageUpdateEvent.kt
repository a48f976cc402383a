package com.zomato.android.zcommons.utils

/** The event bus key of the cart changed. */
object CartPageUpdateEvent
