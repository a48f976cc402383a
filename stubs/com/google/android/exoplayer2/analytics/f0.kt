// Stands for ExoPlayer's analytics collector (DefaultAnalyticsCollector, shortened f0): it keeps the analytics
// listeners ([f]) that hear of a player's events, timed by its [clock].
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.util.e_2

class f0(val clock: e_2) {
    /** The listeners (ExoPlayer's ListenerSet): [Listeners.a] adds one. */
    @JvmField
    val f = Listeners()

    class Listeners {
        val listeners: MutableList<b_2> = mutableListOf()

        /** Adds [listener] once. */
        fun a(listener: b_2) {
            if (listener !in listeners) listeners.add(listener)
        }
    }
}
