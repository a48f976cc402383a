package com.daldelia.blinkitanalytics.base.init

import com.zomato.commons.logging.CrashLogger

/** The analytics module's set-up: where the errors that tracking catches are reported. */
object AnalyticsInitializer {

    /** Reports an error that tracking caught and carried on from. */
    interface ExceptionLogger {
        fun logAndPrintException(e: Exception)
    }

    /** Until the app sets its own, caught errors go to the app's crash log and are printed. */
    @JvmStatic
    var exceptionLogger: ExceptionLogger? = object : ExceptionLogger {
        override fun logAndPrintException(e: Exception) {
            CrashLogger.logException(e)
            e.printStackTrace()
        }
    }
}
