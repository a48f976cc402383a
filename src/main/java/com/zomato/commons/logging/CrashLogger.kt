package com.zomato.commons.logging

import android.util.Log

/**
 * Records errors that the app caught and carried on from (the same record as [ExceptionLogger]).
 */
object CrashLogger {
    private const val TAG = "CrashLogger"

    @JvmStatic
    fun logException(throwable: Throwable) {
        ExceptionLogger.logException(throwable)
    }

    /** Records a message about something that went wrong and was carried on from. */
    @JvmStatic
    fun logMessage(message: String?) {
        Log.w(TAG, message.orEmpty())
    }

    /** Records [message] (the same as [logMessage]). */
    @JvmStatic
    fun log(message: String?) = logMessage(message)

    /** Logs [throwable] (none: nothing), as [logException] does. */
    @JvmStatic
    fun log(throwable: Throwable?) {
        throwable?.let { logException(it) }
    }
}
