package com.library.zomato.commonskit.commons

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** Pushes the app's marketing events; the CleverTap SDK is not in the build, so they go to the app's event log. */
object CleverTapHelper {
    @JvmStatic
    fun pushEvent(event: TablesTracker) = Jumbo.trackEvent(event)
}
