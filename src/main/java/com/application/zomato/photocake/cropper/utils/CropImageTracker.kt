package com.application.zomato.photocake.cropper.utils

import com.library.zomato.jumbo2.tables.AppDebugEventsTracking

/** The crop page's tracking: its events, and the [listener] that hears of the user's taps. */
object CropImageTracker {
    interface Listener {
        fun onEditCancelTapped(variantId: String?)
        fun onChangePhotoTapped(variantId: String?)
        fun onPreviewTapped(variantId: String?)
        fun onSaveImageTapped(variantId: String?)
    }

    @JvmStatic
    var listener: Listener? = null

    @JvmStatic
    fun trackEvent(eventName: AppDebugEventsTracking.EventName) {
        AppDebugEventsTracking.Builder().setEventName(eventName).send()
    }
}
