package com.zomato.commons.perftrack

import android.os.SystemClock
import android.util.Log

/** Times named stages of the app: [start] marks a stage's start, [stop] logs how long it took. */
object PerfTraceHelper {
    private val started = HashMap<String, Long>()

    @JvmStatic
    fun start(name: String) {
        started[name] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun stop(name: String) {
        val start = started.remove(name) ?: return
        Log.d("PerfTrace", "$name took ${SystemClock.elapsedRealtime() - start} ms")
    }
}
