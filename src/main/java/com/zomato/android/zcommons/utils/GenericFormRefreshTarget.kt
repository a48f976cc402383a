package com.zomato.android.zcommons.utils

/** The EventBus key of the refresh event of the generic form sheet (its data: the form to show) (posted by a "refresh_pages" action). */
object GenericFormRefreshTarget
