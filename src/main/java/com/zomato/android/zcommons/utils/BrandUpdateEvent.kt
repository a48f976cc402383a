package com.zomato.android.zcommons.utils

/** The event bus key of the brand update event. */
object BrandUpdateEvent
