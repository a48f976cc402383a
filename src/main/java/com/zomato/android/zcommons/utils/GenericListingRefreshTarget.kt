package com.zomato.android.zcommons.utils

/** The EventBus key of the refresh event of the generic listing page (posted by a "refresh_pages" action). */
object GenericListingRefreshTarget
