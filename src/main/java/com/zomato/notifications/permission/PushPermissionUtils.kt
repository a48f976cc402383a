/*
 * Helpers for the push permission: checking whether notifications are off, building tracking
 * parameters from that and a saved flag, choosing a settings intent by API level, and recording
 * when the dialog asked.
 */
package com.zomato.notifications.permission

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicInit
import java.util.HashMap

/**
 * Returns false below API 24 and whenever the lookup throws, so any failure counts as enabled.
 */
fun areNotificationsDisabled() = try {
    val manager = ResourceUtils.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !manager.areNotificationsEnabled()
} catch (t: Throwable) {
    AtomicInit.logException(t)
    false
}

fun getPermissionTrackingParams() = HashMap<String, String>().apply {
    // push_permission is "1" when notifications are enabled, and push_permission_asked is "1" once
    // markPermissionAsked has run.
    this["push_permission"] =  if (areNotificationsDisabled()) "0" else "1"
    this["push_permission_asked"] = if (BasePreferencesManager.getBoolean("push_permission_asked", false)) "1" else "0"
}

fun getAppSettingsIntent(context: Context) = try {
    Intent().apply {
        when {
            // API 33 and up opens app details in a new task, 26 to 32 open the app's notification
            // settings, and older versions open app details.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", context.packageName, null)
                data = uri
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }

            else -> {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("package:${context.packageName}")
            }

        }
    }
} catch (t: Throwable) {
    AtomicInit.logException(t)
    null
}

fun markPermissionAsked() {
    BasePreferencesManager.putBoolean("push_permission_asked", true)
    BasePreferencesManager.putLong(System.currentTimeMillis(), "push_permission_asked_ts")
}

fun wasPushPermissionAskedRecently(): Boolean {
    // Without a stored timestamp the value is 0, so the difference is the whole current epoch time
    // and the result is false.
    val askedAt = BasePreferencesManager.getLong("push_permission_asked_ts", 0L)
    // 15 days in milliseconds
    return System.currentTimeMillis() - askedAt < 1296000000L
}
