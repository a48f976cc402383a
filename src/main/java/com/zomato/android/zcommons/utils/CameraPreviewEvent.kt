package com.zomato.android.zcommons.utils

/** The event bus key of the camera preview opened or closed. */
object CameraPreviewEvent
