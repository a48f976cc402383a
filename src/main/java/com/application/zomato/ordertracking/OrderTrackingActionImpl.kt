package com.application.zomato.ordertracking

import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.zomato.notifications.NotificationKitProvider

/** What the app does for order tracking's actions: its notification events go to the app's tracker. */
object OrderTrackingActionImpl {
    val notificationKitTracker: NotificationKitTrackerImpl?
        get() = NotificationKitProvider.getTracker() as? NotificationKitTrackerImpl
}
