/*
 * Takes the permission request's answer, or a denial from the negative button, passes it to the
 * tracker when one exists and to the fragment's callback, then dismisses.
 */
package com.zomato.notifications.permission

import androidx.activity.result.ActivityResultCallback
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.zomato.notifications.NotificationKitProvider

class PermissionResultListener(private val fragment: NotificationPermissionFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            NotificationKitProvider.getTracker()?.let {
                (it as NotificationKitTrackerImpl).onPermissionResult(true)
            }
            fragment.callback?.onPermissionGranted()
        } else {
            NotificationKitProvider.getTracker()?.let {
                (it as NotificationKitTrackerImpl).onPermissionResult(false)
            }
            fragment.callback?.onPermissionDenied()
        }
        // Dismissal allows state loss because the result may arrive after state is saved.
        fragment.dismissAllowingStateLoss()
    }
}
