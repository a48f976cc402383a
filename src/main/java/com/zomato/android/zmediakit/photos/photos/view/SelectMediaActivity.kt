package com.zomato.android.zmediakit.photos.photos.view

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType

/** The photo picker page; its extras say where it was opened from ("source") and what is picked already. */
class SelectMediaActivity : AppCompatActivity() {
    /** Asks the system for the permissions that the page needs to list the user's media. */
    val permissionHandler: (Array<String>) -> Unit = { ActivityCompat.requestPermissions(this, it, STORAGE_PERMISSION_REQUEST) }

    /** The media that the page lists. */
    var storagePermissionMediaType = StoragePermissionMediaType.IMAGES

    companion object {
        const val STORAGE_PERMISSION_REQUEST = 2332
    }
}
