package com.daldelia.blinkitanalytics.base.init

/** The analytics kit's setup: the app's [callback], which hears of the kit's failures. */
object AnalyticsInit {
    @JvmStatic
    var callback: Callback? = null

    interface Callback {
        fun logAndPrintException(e: Exception)
    }
}
