// Stands for ExoPlayer's Clock (com.google.android.exoplayer2.util.Clock) under its shortened name; [a] is the system clock.
package com.google.android.exoplayer2.util

import android.os.SystemClock

interface e_2 {
    /** Milliseconds since boot. */
    fun elapsedRealtime(): Long

    companion object {
        /** The default clock: the system's. */
        val a: e_2 = object : e_2 {
            override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
        }
    }
}
