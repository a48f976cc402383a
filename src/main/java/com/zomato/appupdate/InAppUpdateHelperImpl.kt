package com.zomato.appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.zomato.appupdate.utils.trackAppUpdateEvent
import java.lang.ref.WeakReference

/**
 * The in-app update: it follows the store's update states and, once an update has downloaded,
 * asks the screen that started it to offer the restart (which installs it).
 */
object InAppUpdateHelperImpl : InstallStateUpdatedListener {

    lateinit var appUpdateManager: AppUpdateManager
        private set

    private var onDownloaded: WeakReference<() -> Unit>? = null

    /** Follows the update states; [onUpdateDownloaded] runs when an update is ready to install. */
    fun start(context: Context, onUpdateDownloaded: () -> Unit) {
        appUpdateManager = AppUpdateManagerFactory.create(context)
        onDownloaded = WeakReference(onUpdateDownloaded)
        appUpdateManager.registerListener(this)
    }

    /** Stops following the update states. */
    fun stop() {
        if (::appUpdateManager.isInitialized) appUpdateManager.unregisterListener(this)
        onDownloaded = null
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            trackAppUpdateEvent("inAppUpdate_downloaded")
            onDownloaded?.get()?.invoke()
        }
    }
}
