package com.zomato.ui.android.internal.listeners

import android.view.View

/** Hands a tap to [listener], dropping repeats that come within [minIntervalMs] of the one it handled. */
class ClickListenerWrapper(
    private val listener: View.OnClickListener,
    private val minIntervalMs: Long = 500L
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (lastClickAt != 0L && now - lastClickAt < minIntervalMs) return
        lastClickAt = now
        listener.onClick(v)
    }
}
