/*
 * Pairs a dialog type, CUSTOM by default, with an optional decision callback.
 */
package com.zomato.notifications.permission

class NotificationPermissionModel(
    val dialogType: NotificationDialogType = NotificationDialogType.CUSTOM,
    val callback: PermissionDecisionCallback? = null
)
