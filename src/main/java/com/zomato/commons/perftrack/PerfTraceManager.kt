package com.zomato.commons.perftrack

import android.os.SystemClock
import android.util.Log

/** Times named stages of the app: [startTrace] marks the start, [stopTrace] logs how long it took with its attributes. */
object PerfTraceManager {
    private val started = HashMap<String, Long>()

    fun startTrace(name: String) {
        started[name] = SystemClock.elapsedRealtime()
    }

    fun stopTrace(name: String, attributes: Map<String, String>?) {
        val start = started.remove(name) ?: return
        Log.d("PerfTrace", "$name ${SystemClock.elapsedRealtime() - start}ms ${attributes.orEmpty()}")
    }
}
