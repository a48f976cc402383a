package com.zomato.commons.logging

import android.util.Log

/** Records exceptions that the app caught and went on from. */
object ExceptionLogger {
    private const val TAG = "ExceptionLogger"

    @JvmStatic
    fun logException(throwable: Throwable?) {
        if (throwable != null) Log.e(TAG, throwable.message, throwable)
    }
}
