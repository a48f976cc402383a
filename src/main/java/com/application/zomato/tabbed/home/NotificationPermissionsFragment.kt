package com.application.zomato.tabbed.home

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.notifications.NotificationKitProvider

/**
 * The home's request for the notification permission: asks the system once it starts, tells
 * [notificationKitTracker] the answer (through [TaggedCallbackDispatcher], tag 0), then removes itself.
 */
class NotificationPermissionsFragment : Fragment() {
    val notificationKitTracker: NotificationKitTrackerImpl?
        get() = NotificationKitProvider.getTracker() as? NotificationKitTrackerImpl

    // The dispatcher takes any result; the contract gives it a Boolean.
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), TaggedCallbackDispatcher(this, 0) as ActivityResultCallback<Boolean>
    )
    private var asked = false

    override fun onStart() {
        super.onStart()
        if (asked) return
        asked = true
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Records that the permission was asked for ([requested]) and whether notifications are on ([enabled]). */
    fun setPermissionRequested(requested: Boolean) =
        BasePreferencesManager.putBoolean("notification_permission_requested", requested)

    fun setNotificationsEnabled(enabled: Boolean) =
        BasePreferencesManager.putBoolean("notifications_enabled", enabled)

    fun closeScreen() = onPermissionResultHandled()

    fun getTracker() = notificationKitTracker

    fun getPermissionRequester() = permissionLauncher

    /** Whether the page is busy with the request (shown as loading). */
    var isLoading = false
        private set

    fun updateLoading(loading: Boolean) {
        isLoading = loading
    }

    /** Marks whether the permission was asked already (a false one asks again on start). */
    fun setAskedPermission(asked: Boolean) {
        this.asked = asked
    }

    /** The request is over (answered, or sent to the settings): the request leaves the home. */
    fun finishPermissionFlow() = onPermissionResultHandled()

    /** The answer was reported: the request leaves the home. */
    fun onPermissionResultHandled() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
