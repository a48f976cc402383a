package com.application.zomato.app.notifications

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.notifications.NotificationKitTracker

/** The app's tracker for the notification kit: its events go to the app's analytics ([Jumbo]). */
class NotificationKitTrackerImpl : NotificationKitTracker {

    val permissionPopupShownEventName = "PushPermissionPopupShown"

    val permissionPopupDismissedEventName = "PushPermissionPopupDismissed"

    /** The flow that opened the permission prompt (null: unknown). */
    var source: String? = null

    /** Tracks a tap on the permission prompt's allow ([allowed]) or deny button, with where it came from. */
    fun trackPermissionClick(allowed: Boolean, sourceType: NotificationTracking.NotificationEventSourceType) {
        val builder = TablesTracker.Builder()
        builder.eventName = if (allowed) "PushPermissionAllowClicked" else "PushPermissionDenyClicked"
        builder.source = sourceType.name.lowercase()
        Jumbo.trackEvent(builder.build())
    }

    /** Tracks the user's answer to the notification permission prompt. */
    fun onPermissionResult(granted: Boolean) {
        val builder = TablesTracker.Builder()
        builder.eventName = if (granted) "PushPermissionGranted" else "PushPermissionDenied"
        Jumbo.trackEvent(builder.build())
    }
}
