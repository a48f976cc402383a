package com.application.zomato.user.drawer.tracking

import android.util.Log

/**
 * Tracks taps in the side drawer.
 */
object DrawerTracker {

    /** The titles tapped so far in this process, oldest first. */
    val clicks: MutableList<String> = mutableListOf()

    /** A tap on the drawer's [element] ([extra]: what it was about, if anything). */
    @JvmStatic
    fun track(element: String, extra: String? = null) {
        clicks.add(element)
        Log.i("DrawerTracker", "drawer_${element}_tapped: ${extra.orEmpty()}")
    }

    @JvmStatic
    fun trackClick(title: String) {
        clicks.add(title)
        Log.i("DrawerTracker", "drawer_item_tapped: $title")
    }
}
