package com.zomato.notifications.permission

/** The style of the notification permission prompt: the app's own dialog. */
enum class NotificationDialogType {
    CUSTOM
}
