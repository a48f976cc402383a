package com.zomato.android.zcommons.permissions

/** Reads the answers of a permission request. */
object PermissionUtils {
    /** GRANTED when every permission asked for ([result]: permission to granted) was granted, else DENIED. */
    @JvmStatic
    fun getStoragePermissionStatus(result: Map<String, Boolean>): StoragePermissionStatus =
        if (result.isNotEmpty() && result.values.all { it }) StoragePermissionStatus.GRANTED else StoragePermissionStatus.DENIED
}
