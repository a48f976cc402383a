// Stands for Play Core's AppUpdateManagerFactory. This device has no store: the manager is a
// plain stand-in whose update states come from the run or test (downloadCompletes()); completing
// an update records that it was installed.
package com.google.android.play.core.appupdate

import android.content.Context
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
