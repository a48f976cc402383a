package com.zomato.android.zcommons.permissions

/** The user's answer to a storage permission request. */
enum class StoragePermissionStatus { GRANTED, DENIED }
