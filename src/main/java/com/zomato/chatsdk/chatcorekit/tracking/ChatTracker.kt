package com.zomato.chatsdk.chatcorekit.tracking

import android.util.Log

/** The chat's analytics: records each step and event with its params in the app's log. */
object ChatTracker {
    private const val TAG = "ChatTracker"

    @JvmStatic
    fun trackStep(step: String, extraParams: Map<String, String>) {
        Log.i(TAG, "$step $extraParams")
    }

    @JvmStatic
    fun trackEvent(eventName: String, extraParams: Map<String, String> = emptyMap(), userId: String = "") {
        Log.i(TAG, "$eventName user=$userId $extraParams")
    }

    /** Records an event with its [payload] (e.g. the action it is about, as JSON). */
    @JvmStatic
    fun trackEvent(eventName: String, payload: String?) {
        Log.i(TAG, "$eventName $payload")
    }

    /** Records a diagnostic event with its [params] (e.g. which data was missing). */
    @JvmStatic
    fun logEvent(eventName: String, params: Map<String, String>) {
        Log.w(TAG, "$eventName $params")
    }

    /** Records [e] in the log ([isHandled]: the chat carried on after it). */
    @JvmStatic
    fun logException(e: Throwable, isHandled: Boolean) {
        Log.e(TAG, "exception handled=$isHandled", e)
    }
}
