package com.zomato.commons.logging

/** Records a caught error that the app goes on after (see [ExceptionLogger]). */
object ErrorLogger {
    @JvmStatic
    fun logException(throwable: Throwable?) = ExceptionLogger.logException(throwable)
}
