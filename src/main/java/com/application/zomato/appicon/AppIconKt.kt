/*
 * Chooses and applies the launcher icon. The chosen AppIcon name is read from preferences and
 * mapped to an enum value, and PackageManager then makes that entry's component the enabled one.
 * applyAppIcon drives the flow, calling getCurrentAppIcon to pick the icon and trackIconChange to
 * send a debug event whether or not any component is switched.
 */
package com.application.zomato.appicon

import android.content.pm.PackageManager
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger

/**
 * The stored name is uppercased before valueOf, so a stored "gold" resolves to GOLD. A missing
 * preference falls back to DEFAULT.key. An unmatched name makes valueOf throw, and that is logged
 * and also yields DEFAULT.
 */
fun getCurrentAppIcon(): AppIcon = runCatching {
    AppIcon.valueOf(
        BasePreferencesManager.getString(
            "current_app_icon_type", AppIcon.DEFAULT.key
        )!!.uppercase()
    )
}.getOrElse {
    CrashLogger.logException(it)
    AppIcon.DEFAULT
}

fun shouldTrackAppIconChange(): Boolean =
    BasePreferencesManager.getBoolean("has_not_opted_icon_change", false)

/**
 * The when has no else branch, so it compiles only while it lists every AppIcon entry.
 */
fun getLauncherIconRes(icon: AppIcon): Int = when (icon) {
    AppIcon.DEFAULT -> R.mipmap.ic_launcher
    AppIcon.GOLD -> R.mipmap.ic_launcher_gold
    AppIcon.VEG -> R.mipmap.ic_launcher_veg
}

fun trackIconChange(icon: AppIcon, wasIconChanged: Boolean) {
    val builder = AppDebugEventsTracking.builder()
    builder.setEventName(AppDebugEventsTracking.EventName.APP_ICON_CHANGE_REQUESTED)
    builder.metadata = mapOf(
        "icon" to icon.key,
        "was_icon_changed" to wasIconChanged.toString()
    )
    builder.send()
}

fun applyAppIcon(isReadyToChange: Boolean) {
    // When isReadyToChange is false, DEFAULT is applied whatever icon is stored.
    val selectedAppIcon = if (isReadyToChange) {
        getCurrentAppIcon()
    } else {
        AppIcon.DEFAULT
    }

    val context = ZomatoApp.instance.applicationContext
    // If the selected component is already enabled, nothing is switched and the event records
    // was_icon_changed as false.
    if (selectedAppIcon.isEnabled(context)) {
        trackIconChange(selectedAppIcon, false)
        return
    }
    trackIconChange(selectedAppIcon, true)
    val packageManager = context.packageManager
    // Enable the selected launcher component and disable all others, each independently
    AppIcon.entries.forEach { appIcon ->
        runCatching {
            // DONT_KILL_APP asks the system not to stop the app process while the component states
            // change.
            packageManager.setComponentEnabledSetting(
                appIcon.getComponentName(),
                if (appIcon == selectedAppIcon)
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }.onFailure { CrashLogger.logException(it) }
    }
}
