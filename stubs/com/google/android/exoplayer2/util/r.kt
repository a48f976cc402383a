// Stands for ExoPlayer's logger (com.google.android.exoplayer2.util.Log) under its shortened name.
package com.google.android.exoplayer2.util

import android.util.Log

object r {
    /** Logs an error [message] with its [throwable]. */
    @JvmStatic
    fun d(throwable: Throwable, message: String) {
        Log.e("ExoPlayer", message, throwable)
    }

    /** Logs a warning that a value came that is not handled. */
    @JvmStatic
    fun g() {
        Log.w("ExoPlayer", "Unknown value; ignored")
    }
}
