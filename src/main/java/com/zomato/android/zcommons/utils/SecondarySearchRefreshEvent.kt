package com.zomato.android.zcommons.utils

/** The EventBus key of the secondary search page's refresh event. */
object SecondarySearchRefreshEvent
