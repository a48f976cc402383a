// Stands for Play Core's AppUpdateManager: installs a downloaded app update and reports update
// states to its listeners. c() and e() are the shipped app's shortened names of completeUpdate()
// and unregisterListener().
package com.google.android.play.core.appupdate

import com.google.android.play.core.install.InstallStateUpdatedListener

interface AppUpdateManager {
    fun completeUpdate()
    fun registerListener(listener: InstallStateUpdatedListener)
    fun unregisterListener(listener: InstallStateUpdatedListener)

    fun c() = completeUpdate()

    fun e(listener: InstallStateUpdatedListener) = unregisterListener(listener)
}
