package com.application.zomato.photocake.cropper

/** Holds the app's side of the photo-cake cropper; null until the app sets it. */
object CropperHolder {
    @JvmStatic
    var communicator: Any? = null
}
