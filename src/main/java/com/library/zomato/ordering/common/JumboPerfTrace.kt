package com.library.zomato.ordering.common

import android.os.SystemClock
import android.util.Log

/** Times named stages of the ordering screens: [startTrace] marks the start, [stopTrace] logs how long it took. */
object JumboPerfTrace {
    enum class PageName { HOME, CART }

    enum class BusinessType { O2 }

    private val started = HashMap<String, Long>()

    fun startTrace(name: String) {
        started[name] = SystemClock.elapsedRealtime()
    }

    /** Logs [name]'s duration for [page] and [business]; a trace never started logs nothing. */
    fun stopTrace(name: String, page: PageName, business: BusinessType) {
        val start = started.remove(name) ?: return
        Log.d("PerfTrace", "$name ${page.name} ${business.name} ${SystemClock.elapsedRealtime() - start}ms")
    }

    /** Logs the moment [name] of [page] and [business] (for restaurant [resId]). */
    fun logEvent(name: String, page: PageName, business: BusinessType, resId: String?) {
        Log.d("PerfTrace", "$name ${page.name} ${business.name} res $resId at ${SystemClock.elapsedRealtime()}")
    }

    /** Logs the moment [name] (e.g. "MENU_RENDERED"), of no named page. */
    fun record(name: String) {
        Log.d("PerfTrace", "$name at ${SystemClock.elapsedRealtime()}")
    }
}
