package com.zomato.android.zcommons.refreshAction

import com.zomato.ui.lib.data.action.GenericRefreshData

/** A screen that refreshes its generic listing when a "refresh_pages" action names it. */
interface RefreshActionListener {
    fun refreshGenericListing(data: GenericRefreshData?)
}
