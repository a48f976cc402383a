// Stands for ExoPlayer's Timeline: the periods of the media in play, by uid, each with where it starts
// in its window (us); getPeriodByUid fills in a Period with that.
package com.google.android.exoplayer2

open class Timeline(private val periodPositionsInWindowUs: Map<Any, Long> = emptyMap()) {
    open fun isEmpty(): Boolean = periodPositionsInWindowUs.isEmpty()

    open fun positionInWindowUs(uid: Any): Long? = periodPositionsInWindowUs[uid]

    fun getPeriodByUid(uid: Any, period: Period): Period {
        period.positionInWindowUs = positionInWindowUs(uid) ?: throw IllegalArgumentException("No period $uid")
        return period
    }

    class Period {
        @JvmField
        var positionInWindowUs = 0L
    }
}
