package com.zomato.notifications.utils

import android.util.Log
import com.library.zomato.jumbo2.tables.NotificationTracking

/** Records the notification kit's events in the app's notification table (the app's log). */
object NotificationTrackingHelper {

    private const val TABLE = "app_notification_events"

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: NotificationTracking.EventName,
        sourceType: NotificationTracking.NotificationEventSourceType =
            NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
    ) {
        Log.i(TABLE, "${eventName.name.lowercase()} source=${sourceType.name.lowercase()}")
    }
}
