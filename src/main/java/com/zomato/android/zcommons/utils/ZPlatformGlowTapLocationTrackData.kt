package com.zomato.android.zcommons.utils

import android.animation.ObjectAnimator
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.TrackingEvent

/**
 * The last tap on a glowing button (its id and where it was), tracked once per tap, and the
 * glow animation it stops.
 */
object ZPlatformGlowTapLocationTrackData {
    var tapId: Long = 0L
    var tapX: Float = 0f
    var tapY: Float = 0f

    /** True when [tapId] is the last tap recorded. */
    @JvmStatic
    fun canSendData(tapId: Long): Boolean = tapId == this.tapId

    @JvmStatic
    fun trackGlowTap(event: String, source: String, text: String?, x: String, y: String) {
        AnalyticsManager.trackEvent(
            TrackingEvent(event, mapOf("source" to source, "text" to text, "x" to x, "y" to y))
        )
    }

    @JvmStatic
    fun stopGlowAnimation(animator: ObjectAnimator?, source: String) {
        animator?.cancel()
    }
}
