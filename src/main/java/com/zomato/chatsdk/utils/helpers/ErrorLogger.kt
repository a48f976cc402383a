package com.zomato.chatsdk.utils.helpers

import android.util.Log

/** Records the chat's failures in the app's log: the url called, the error and the flow's tag. */
object ErrorLogger {
    @JvmStatic
    fun logError(url: String, throwable: Throwable, tag: String) {
        Log.e("ChatError", "$tag $url", throwable)
    }
}
