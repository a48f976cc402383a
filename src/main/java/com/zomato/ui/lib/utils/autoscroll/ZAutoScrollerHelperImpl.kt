package com.zomato.ui.lib.utils.autoscroll

import android.os.Handler
import android.os.Looper
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves [recyclerView] one row on every [intervalMs] while started: each tick is the posted
 * l_2 runnable (type 19), which scrolls to the next [currentPosition].
 */
class ZAutoScrollerHelperImpl(val recyclerView: RecyclerView, private val intervalMs: Long = 3000L) {
    var currentPosition = 0
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            l_2(this@ZAutoScrollerHelperImpl, 19).run()
            handler.postDelayed(this, intervalMs)
        }
    }

    fun start() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, intervalMs)
    }

    fun stop() = handler.removeCallbacks(tick)
}
