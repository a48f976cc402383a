package com.application.zomato.appicon

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * The launcher icons the app can show. Each is an activity-alias of the launcher activity in the
 * manifest; the one that is enabled is the icon the launcher shows. [key] is the name stored in
 * the preferences and sent by the server.
 */
enum class AppIcon(val key: String, private val aliasName: String, private val enabledByDefault: Boolean) {
    DEFAULT("default", "com.application.zomato.appicon.LauncherDefault", true),
    GOLD("gold", "com.application.zomato.appicon.LauncherGold", false),
    VEG("veg", "com.application.zomato.appicon.LauncherVeg", false);

    fun getComponentName(): ComponentName = ComponentName(PACKAGE, aliasName)

    /** Whether the launcher shows this icon now: its alias's state, or the manifest's default. */
    fun isEnabled(context: Context): Boolean =
        when (context.packageManager.getComponentEnabledSetting(getComponentName())) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> enabledByDefault
            else -> false
        }

    private companion object {
        const val PACKAGE = "com.application.zomato"
    }
}
