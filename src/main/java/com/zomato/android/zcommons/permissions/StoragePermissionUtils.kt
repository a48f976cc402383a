package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.widget.Toast

/** Asks for read access to the user's media from a page. */
object StoragePermissionUtils {
    /** Asks through [handler] for what [mediaType] needs; with [showRationale] the user first reads [rationaleRes]. */
    @JvmStatic
    fun requestStoragePermission(activity: Activity, handler: (Array<String>) -> Unit, showRationale: Boolean, rationaleRes: Int, mediaType: StoragePermissionMediaType) {
        if (showRationale) Toast.makeText(activity, rationaleRes, Toast.LENGTH_LONG).show()
        handler(StoragePermissionHelper.permissionsFor(mediaType))
    }
}
