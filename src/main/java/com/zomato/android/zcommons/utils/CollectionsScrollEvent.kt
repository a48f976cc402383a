package com.zomato.android.zcommons.utils

/** The event bus key of a collection asks its page to scroll. */
object CollectionsScrollEvent
