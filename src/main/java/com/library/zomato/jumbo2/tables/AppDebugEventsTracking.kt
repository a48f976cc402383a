/*
 * Builds debug events from a name and string metadata: send() wraps them in an event and only
 * writes it to the Android log at info level, while toMap flattens an event into a string row.
 */
package com.library.zomato.jumbo2.tables

import android.util.Log

/**
 * A debug analytics event of the app: its name and metadata, sent with [Builder.send].
 */
class AppDebugEventsTracking private constructor(val eventName: EventName?, val metadata: Map<String, String>) {

    enum class EventName {
        APP_ICON_CHANGE_REQUESTED,
        CROP_IMAGE_EDIT_CANCEL_TAP,
        CROP_IMAGE_CHANGE_PHOTO_BUTTON_TAP,
        CROP_IMAGE_RETRY_TAP,
        CROP_IMAGE_PREVIEW_TAP,
        CROP_IMAGE_SAVE_IMAGE_TAP
    }

    class Builder {
        /**
         * Stays null until setEventName is called; send then logs the name as "null", and toMap
         * writes an empty event_name.
         */
        private var eventName: EventName? = null

        var metadata: Map<String, String> = emptyMap()

        fun setEventName(eventName: EventName): Builder = apply { this.eventName = eventName }

        fun send() {
            val event = AppDebugEventsTracking(eventName, metadata)
            Log.i("AppDebugEvents", "${event.eventName?.name?.lowercase()} ${event.metadata}")
        }
    }

    /**
     * In toMap, a metadata key named event_name is replaced by the event's own name.
     */
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        /** [event]'s row: its metadata and its name (lower case). */
        @JvmStatic
        fun toMap(event: AppDebugEventsTracking): Map<String, String> =
            event.metadata + ("event_name" to (event.eventName?.name?.lowercase() ?: ""))
    }
}
