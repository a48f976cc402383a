package com.zomato.commons.logging

import android.util.Log

/**
 * Records errors that the app caught and carried on from.
 */
object CrashLogger {

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e("CrashLogger", throwable.message, throwable)
    }
}
