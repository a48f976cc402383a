package com.zomato.commons.helpers

import android.os.Handler
import android.os.Looper

/** Makes handlers. */
object HandlerUtils {
    /** A handler posting to [looper]'s thread, its messages handled in order. */
    @JvmStatic
    fun createHandler(looper: Looper): Handler = Handler(looper)
}
