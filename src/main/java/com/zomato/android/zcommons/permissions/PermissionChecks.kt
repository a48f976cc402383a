package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The permissions that finding nearby devices needs: location, and from Android 12 the bluetooth scan and connect ones. */
object PermissionChecks {
    @JvmStatic
    val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        "android.permission.BLUETOOTH_SCAN",
        "android.permission.BLUETOOTH_CONNECT"
    ) else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    const val CAMERA_REQUEST_CODE = 101

    const val CALL_REQUEST_CODE = 102

    /** Whether [activity] may place phone calls; when it may not, the user is asked (and false is returned). */
    @JvmStatic
    fun checkCallPermission(activity: Activity): Boolean {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) ==
            PackageManager.PERMISSION_GRANTED) return true
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), CALL_REQUEST_CODE)
        return false
    }

    /** Asks the user for the camera (e.g. for the QR scanner) on [activity]. */
    @JvmStatic
    fun requestCameraPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
    }
}
