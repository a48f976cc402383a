// Stands for Play Core's AppUpdateInfo: whether an update is available (UpdateAvailability: 1 none,
// 2 available) and which update types (AppUpdateType: 0 flexible, 1 immediate) it allows.
package com.google.android.play.core.appupdate

class AppUpdateInfo(
    private val updateAvailability: Int,
    private val allowedUpdateTypes: Set<Int> = setOf(0, 1),
) {
    fun updateAvailability(): Int = updateAvailability

    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = appUpdateType in allowedUpdateTypes
}
