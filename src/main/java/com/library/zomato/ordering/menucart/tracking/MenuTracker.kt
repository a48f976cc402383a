package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.utils.ZTracker

/** The menu page's events. */
class MenuTracker {
    /** The user left the menu of restaurant [resId] by its back button. */
    fun trackBackClicked(resId: String) {
        ZTracker.trackEvent("O2MenuBackClicked", resId, null, null, null, null, null)
    }
}
