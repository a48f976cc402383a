package com.zomato.commons.logging

/** The commons kit's logger of caught errors (the same record as [ExceptionLogger]). */
object CommonsLogger {
    @JvmStatic
    fun logException(throwable: Throwable) {
        ExceptionLogger.logException(throwable)
    }
}
