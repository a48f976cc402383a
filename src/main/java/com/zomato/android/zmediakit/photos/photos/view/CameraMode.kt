package com.zomato.android.zmediakit.photos.photos.view

/** What the camera screen's shutter takes. */
enum class CameraMode { PHOTO, VIDEO }
