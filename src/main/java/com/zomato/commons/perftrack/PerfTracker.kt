package com.zomato.commons.perftrack

import android.util.Log

/** Marks moments of the app's screens (e.g. a page drawn) with their attributes, in the app's log. */
object PerfTracker {

    @JvmStatic
    fun trackEvent(name: String, extraData: Map<String, String>?) {
        Log.d("PerfTrace", "$name at ${System.currentTimeMillis()} ${extraData.orEmpty()}")
    }

    /** Marks the moment [name] (e.g. "MENU_RENDERED"), with no attributes. */
    @JvmStatic
    fun record(name: String) = trackEvent(name, null)
}
