package com.zomato.android.zcommons.permissions

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.application.zomato.R

/** Explains a permission request that was denied, and asks again through its launcher if the user allows. */
object PermissionDialogHelper {
    @JvmStatic
    fun showPermissionDialog(request: PermissionRequest, activity: Activity, launcher: ActivityResultLauncher<Array<String>>) {
        AlertDialog.Builder(activity)
            .setMessage(request.message)
            .setPositiveButton(R.string.permission_dialog_allow) { _, _ -> launcher.launch(request.permissions) }
            .setNegativeButton(R.string.permission_dialog_not_now, null)
            .show()
    }
}
