package com.zomato.notifications

/** The analytics of the notification kit; the app hands its own to [NotificationKitProvider]. */
interface NotificationKitTracker
