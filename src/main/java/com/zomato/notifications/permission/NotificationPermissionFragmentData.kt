package com.zomato.notifications.permission

import com.library.zomato.jumbo2.tables.NotificationTracking
import java.io.Serializable

/**
 * What the notification permission prompt shows and where it was opened from; travels in the
 * dialog's arguments.
 */
class NotificationPermissionFragmentData(
    /** The prompt's message; null or empty keeps the layout's own. */
    var dialogSubTitleValue: String? = null,
    val source: NotificationTracking.NotificationEventSourceType? = null
) : Serializable
