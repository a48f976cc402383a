// Stands for Play Core's AppUpdateManagerFactory. This device has no store: the manager is a
// plain stand-in whose update states come from the run or test (downloadCompletes()), as does the
// update it offers (availableUpdate); completing an update records that it was installed, and the
// update flows asked for are kept (startedFlows: request codes).
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

object AppUpdateManagerFactory {

    class StandInAppUpdateManager : AppUpdateManager {
        private val listeners = mutableListOf<InstallStateUpdatedListener>()

        var installStatus = InstallStatus.UNKNOWN
            private set

        val listenerCount: Int
            get() = listeners.size

        /** The update the store offers (none by default). */
        var availableUpdate = AppUpdateInfo(1)

        val startedFlows = mutableListOf<Int>()

        override val appUpdateInfo: Task<AppUpdateInfo>
            get() = Tasks.forResult(availableUpdate)

        override fun startUpdateFlowForResult(info: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean {
            if (!info.isUpdateTypeAllowed(appUpdateType)) return false
            startedFlows += requestCode
            return true
        }

        override fun completeUpdate() {
            if (installStatus == InstallStatus.DOWNLOADED) report(InstallStatus.INSTALLED)
        }

        override fun registerListener(listener: InstallStateUpdatedListener) {
            if (listener !in listeners) listeners += listener
        }

        override fun unregisterListener(listener: InstallStateUpdatedListener) {
            listeners -= listener
        }

        /** An update finished downloading. */
        fun downloadCompletes() = report(InstallStatus.DOWNLOADED)

        private fun report(status: Int) {
            installStatus = status
            listeners.toList().forEach { it.onStateUpdate(InstallState(status)) }
        }
    }

    private val manager = StandInAppUpdateManager()

    @JvmStatic
    fun create(context: Context): AppUpdateManager = manager
}
