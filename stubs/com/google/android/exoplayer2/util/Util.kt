// Stands for ExoPlayer's Util: formats a time in milliseconds as [h:]mm:ss.
package com.google.android.exoplayer2.util

import com.google.android.exoplayer2.C
import java.util.Formatter

/**
 * Formats milliseconds as [h:]mm:ss, rounding to the nearest second; an unset time gives 00:00.
 */
object Util {
    @JvmStatic
    fun getStringForTime(builder: StringBuilder, formatter: Formatter, timeMs: Long): String {
        var time = if (timeMs == C.TIME_UNSET) 0L else timeMs
        val prefix = if (time < 0) "-" else ""
        time = Math.abs(time)
        val totalSeconds = (time + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        builder.setLength(0)
        return if (hours > 0) {
            formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
        } else {
            formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString()
        }
    }
}
