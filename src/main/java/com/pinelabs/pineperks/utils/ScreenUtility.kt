package com.pinelabs.pineperks.utils

import android.content.Context

/** The card SDK's record of the screen it shows on: its size in pixels, read from a context. */
class ScreenUtility {
    var screenWidth = 0
        private set
    var screenHeight = 0
        private set

    companion object {
        /** A task posted with [context] runs: [utility] takes that context's screen size. */
        @JvmStatic
        fun onContextPosted(utility: ScreenUtility, context: Context) {
            val metrics = context.resources.displayMetrics
            utility.screenWidth = metrics.widthPixels
            utility.screenHeight = metrics.heightPixels
        }
    }
}
