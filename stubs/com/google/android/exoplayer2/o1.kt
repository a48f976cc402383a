// Stands for ExoPlayer's playlist timeline (com.google.android.exoplayer2.PlaylistTimeline) under its
// shortened name: m holds the timelines of its media sources in playlist order.
package com.google.android.exoplayer2

class o1(@JvmField val m: Array<Timeline>) : Timeline() {
    override fun isEmpty(): Boolean = m.all { it.isEmpty() }

    override fun positionInWindowUs(uid: Any): Long? = m.firstNotNullOfOrNull { it.positionInWindowUs(uid) }
}
