package com.library.zomato.ordering.utils

import android.os.Handler
import android.os.Looper

/**
 * The ordering screens' shared minute tick (offers that count down, say): while it runs, each
 * listener is told every minute. One timer at a time ([instance]); [stopTimer] ends it.
 */
class GlobalMinuteTimer private constructor() {

    /** Hears each minute's tick. */
    fun interface Listener {
        fun onMinuteTick()
    }

    val listeners: MutableList<Listener>? = ArrayList()
    val handler: Handler? = Handler(Looper.getMainLooper())

    private val tick: Runnable = object : Runnable {
        override fun run() {
            listeners?.toList()?.forEach { it.onMinuteTick() }
            handler?.postDelayed(this, MINUTE_MS)
        }
    }

    /** Adds [listener], starting the ticks with the first one. */
    fun addListener(listener: Listener) {
        listeners?.add(listener)
        if (listeners?.size == 1) handler?.postDelayed(tick, MINUTE_MS)
    }

    companion object {
        private const val MINUTE_MS = 60_000L

        /** The running timer, if any. */
        @JvmStatic
        var instance: GlobalMinuteTimer? = null

        /** The running timer, started if none runs. */
        @JvmStatic
        fun getOrStart(): GlobalMinuteTimer = instance ?: GlobalMinuteTimer().also { instance = it }

        /** Ends the running timer: its listeners are dropped and no tick follows. */
        @JvmStatic
        fun stopTimer() {
            instance?.let { timer ->
                timer.listeners?.clear()
                timer.handler?.removeCallbacksAndMessages(null)
                instance = null
            }
        }
    }
}
