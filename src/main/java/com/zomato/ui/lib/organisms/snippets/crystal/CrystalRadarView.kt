package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.View

/** The radar drawn over an offer on the order-tracking map: rings that grow and fade from its centre. */
class CrystalRadarView(context: Context) : View(context) {
    /** Set once the radar was started, so it starts only once. */
    var isAnimationStarted = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; style = Paint.Style.STROKE; strokeWidth = 2 * resources.displayMetrics.density }
    private val pulses = ArrayList<Pair<Long, Long>>()

    /** Starts a ring that grows to the view's edge over [durationMs]. */
    fun startPulse(durationMs: Long) {
        pulses.add(SystemClock.uptimeMillis() to durationMs.coerceAtLeast(1))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val now = SystemClock.uptimeMillis()
        pulses.removeAll { (start, duration) -> now - start >= duration }
        val maxRadius = minOf(width, height) / 2f
        for ((start, duration) in pulses) {
            val progress = (now - start).toFloat() / duration
            paint.alpha = ((1 - progress) * 255).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * progress, paint)
        }
        if (pulses.isNotEmpty()) postInvalidateOnAnimation()
    }
}
