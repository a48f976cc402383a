package com.application.zomato.user.drawer.tracking

import android.util.Log

/**
 * Tracks taps in the side drawer.
 */
object DrawerTracker {

    /** The titles tapped so far in this process, oldest first. */
    val clicks: MutableList<String> = mutableListOf()

    @JvmStatic
    fun trackClick(title: String) {
        clicks.add(title)
        Log.i("DrawerTracker", "drawer_item_tapped: $title")
    }
}
