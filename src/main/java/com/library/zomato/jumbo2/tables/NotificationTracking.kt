package com.library.zomato.jumbo2.tables

/** The app's notification analytics table: the events it records and where they came from. */
class NotificationTracking {

    enum class EventName {
        EVENT_NAME_PERMISSION_REQUEST,
        EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE,
        EVENT_NAME_PERMISSION_REQUEST_POP_UP_DISMISS
    }

    /** The screen or flow that opened the permission prompt. */
    enum class NotificationEventSourceType {
        TYPE_UNSPECIFIED,
        NOTIFICATION_PERMISSION_FULL_SCREEN
    }
}
