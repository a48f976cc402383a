package com.zomato.android.zcommons.utils

/** The EventBus key of the primary search page's refresh event. */
object PrimarySearchRefreshEvent
