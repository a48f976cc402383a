/*
 * Draws a filled triangle spanning the drawable's bounds, with its tip at the centre of one edge
 * and its base along the opposite edge; alpha and colour filter act on the one paint it draws
 * with.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A tooltip's arrow: a triangle of [color] that points up ([direction] 1) or down (any other). */
class TooltipArrowDrawable(color: Int, private val direction: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Direction 1 puts the tip on the top edge. For example, bounds 0..20 wide and 0..10 high
        // give a tip at (10,0) and a base at (20,10) and (0,10).
        val tipY = if (direction == 1) b.top else b.bottom
        val baseY = if (direction == 1) b.bottom else b.top
        val path = Path().apply {
            moveTo(b.exactCenterX(), tipY.toFloat())
            lineTo(b.right.toFloat(), baseY.toFloat())
            lineTo(b.left.toFloat(), baseY.toFloat())
            close()
        }
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The triangle leaves the corners of its bounds uncovered.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
