package com.zomato.android.zcommons.permissions

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/** Asks for read access to the user's media: the per-type media permissions from Android 13, external storage before. */
object StoragePermissionHelper {
    @JvmStatic
    fun permissionsFor(mediaType: StoragePermissionMediaType): Array<String> = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        mediaType == StoragePermissionMediaType.IMAGES -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        mediaType == StoragePermissionMediaType.VIDEOS -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        else -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    /** Launches [launcher] (nothing without one) with the permissions that [mediaType] needs. */
    @JvmStatic
    fun requestStoragePermission(launcher: ActivityResultLauncher<Array<String>>?, mediaType: StoragePermissionMediaType) {
        launcher?.launch(permissionsFor(mediaType))
    }
}
