package com.library.zomato.jumbo2

import android.util.Log
import com.library.zomato.jumbo2.tables.ClientEventTable
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.jumbo2.tables.FirebaseRemoteConfigUpdateTable
import com.library.zomato.jumbo2.tables.InteractionTable
import com.library.zomato.jumbo2.tables.JumboGenericEvent
import com.library.zomato.jumbo2.tables.NotificationPermissionTracking
import com.library.zomato.jumbo2.tables.PermissionTrackingTable
import com.library.zomato.jumbo2.tables.TablesTracker
import org.json.JSONObject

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
    fun trackEvent(event: InteractionTable) {
        Log.i(TAG, event.toString())
    }

    /** Records a client-side event. */
    @JvmStatic
    fun sendEvent(event: ClientEventTable) {
        Log.i(TAG, event.toString())
    }

    /** Records a permission request. */
    @JvmStatic
    fun sendEvent(event: PermissionTrackingTable) {
        Log.i(TAG, event.toString())
    }

    /** Records a notification permission request. */
    @JvmStatic
    fun sendEvent(event: NotificationPermissionTracking) {
        Log.i(TAG, event.toString())
    }

    /** Records the event [action] of [category] ([label], [value]) from the UI element [type]. */
    @JvmStatic
    fun trackEvent(action: String, category: String, label: String, value: String, type: String) {
        Log.i(TAG, "$category $action $label $value $type")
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

    @JvmStatic
    fun track(event: FirebaseRemoteConfigUpdateTable) {
        Log.i(TAG, event.toString())
    }

    /** What every row sent is stamped with: the user and the app's version. */
    class Config(var userId: String? = null, var appVersion: String? = null)

    @JvmStatic
    val config = Config()

    /** Records a generic event. */
    @JvmStatic
    fun trackEvent(event: JumboGenericEvent) {
        Log.i(TAG, event.toString())
    }

    /** Records a row ([payload], JSON) of the table [tableName]; [eventId] names the event when it has one. */
    @JvmStatic
    fun sendTableEvent(tableName: String, eventId: String?, payload: String) {
        Log.i(TAG, "$tableName${eventId?.let { " $it" } ?: ""}: $payload")
    }

    /** What the app tells the analytics about itself (set at the app's start). */
    interface AppInterface {
        fun getUserId(): String?
        fun getAppVersion(): String?
    }

    @JvmStatic
    var appInterface: AppInterface? = null

    /** Fails when the app has not set its [appInterface] yet. */
    @JvmStatic
    fun ensureInitialized() {
        checkNotNull(appInterface) { "Jumbo is used before the app set its interface" }
    }

    /** Records the event [eventName] (of [eventId], if any) with its fields [json]. */
    @JvmStatic
    fun sendEvent(eventName: String, eventId: String?, json: JSONObject) {
        Log.i(TAG, "$eventName${eventId?.let { " $it" } ?: ""}: $json")
    }

    /** Records the event [eventName] (of [eventId], if any) with its fields [json] as a debug event. */
    @JvmStatic
    fun sendDebugEvent(eventName: String, eventId: String?, json: JSONObject) {
        Log.d(TAG, "debug $eventName${eventId?.let { " $it" } ?: ""}: $json")
    }

    /** Records a row ([fields]) of the table [tableName]; [eventId] names the event when it has one. */
    @JvmStatic
    fun trackEvent(tableName: String, eventId: String?, fields: Map<String, String>) = sendTableEvent(tableName, eventId, JSONObject(fields).toString())

    /** Records an error of the tracking itself. */
    @JvmStatic
    fun logException(t: Throwable) {
        Log.e(TAG, "Tracking failed", t)
    }
}
