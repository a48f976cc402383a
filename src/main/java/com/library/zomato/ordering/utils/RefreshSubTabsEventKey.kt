package com.library.zomato.ordering.utils

/** The event-bus key under which a page asks the home's sub-tabs to refresh. */
object RefreshSubTabsEventKey
