package com.zomato.android.zcommons.utils

/** The event bus key of the brand event. */
object BrandEvent
