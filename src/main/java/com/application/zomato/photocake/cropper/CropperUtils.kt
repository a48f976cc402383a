package com.application.zomato.photocake.cropper

/** The photo cake cropper's helpers; one [instance] serves the app. */
class CropperUtils private constructor() {

    companion object {
        @JvmStatic
        val instance: CropperUtils? by lazy { CropperUtils() }
    }
}
