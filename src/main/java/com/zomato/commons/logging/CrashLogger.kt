package com.zomato.commons.logging

/**
 * Records errors that the app caught and carried on from (the same record as [ExceptionLogger]).
 */
object CrashLogger {

    @JvmStatic
    fun logException(throwable: Throwable) {
        ExceptionLogger.logException(throwable)
    }
}
