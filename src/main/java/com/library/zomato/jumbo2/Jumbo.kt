package com.library.zomato.jumbo2

import android.util.Log
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.jumbo2.tables.TablesTracker

/** The app's analytics: records each tracked event in the app's log. */
object Jumbo {

    private const val TAG = "Jumbo"

    @JvmStatic
    fun trackEvent(event: TablesTracker) {
        Log.i(TAG, event.toString())
    }

    /** Records an event of the generic event table. */
    @JvmStatic
    fun trackEvent(event: EventTable) {
        Log.i(TAG, event.toString())
    }

    /** Records a user interaction. */
    @JvmStatic
    fun trackEvent(event: com.library.zomato.jumbo2.tables.InteractionTable) {
        Log.i(TAG, event.toString())
    }

    /** Records a client-side event. */
    @JvmStatic
    fun sendEvent(event: com.library.zomato.jumbo2.tables.ClientEventTable) {
        Log.i(TAG, event.toString())
    }

    /** Records a permission request. */
    @JvmStatic
    fun sendEvent(event: com.library.zomato.jumbo2.tables.PermissionTrackingTable) {
        Log.i(TAG, event.toString())
    }

    /** The same as [trackEvent], under the name other callers use. */
    @JvmStatic
    fun logEvent(event: TablesTracker) = trackEvent(event)

    /** The same as [trackEvent], under a fourth name. */
    @JvmStatic
    fun sendEvent(event: TablesTracker) = trackEvent(event)

    /** The same as [trackEvent], under a third name. */
    @JvmStatic
    fun track(event: TablesTracker) = trackEvent(event)
}
