// Stands for Play Core's AppUpdateManager: installs a downloaded app update and reports update
// states to its listeners. c() and e() are the shipped app's shortened names of completeUpdate()
// and unregisterListener(); a() and d() of getAppUpdateInfo() and registerListener().
package com.google.android.play.core.appupdate

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallStateUpdatedListener

interface AppUpdateManager {
    fun completeUpdate()
    fun registerListener(listener: InstallStateUpdatedListener)
    fun unregisterListener(listener: InstallStateUpdatedListener)

    /** The store's answer on whether an update is available. */
    val appUpdateInfo: Task<AppUpdateInfo>

    /** Shows the store's update flow of [appUpdateType]; the result comes to [activity] with [requestCode]. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean

    fun a(): Task<AppUpdateInfo> = appUpdateInfo

    fun d(listener: InstallStateUpdatedListener) = registerListener(listener)

    fun c() = completeUpdate()

    fun e(listener: InstallStateUpdatedListener) = unregisterListener(listener)
}
