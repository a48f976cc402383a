package com.zomato.android.zcommons.permissions

/** Which media a storage permission request is for. */
enum class StoragePermissionMediaType { IMAGES, VIDEOS, IMAGES_AND_VIDEOS }
