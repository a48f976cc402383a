package com.library.zomato.commonskit.commons

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** The consumer app's tracker: each [event] goes to the app's analytics ([Jumbo]). */
object AppTracker {
    @JvmStatic
    fun track(event: TablesTracker) = Jumbo.trackEvent(event)
}
