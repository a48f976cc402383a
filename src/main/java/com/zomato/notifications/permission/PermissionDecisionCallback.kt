package com.zomato.notifications.permission

/** Told the user's answer to the notification permission prompt. */
interface PermissionDecisionCallback {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
