/*
 * Draws a filled, round-cornered bar under each line's spanned text, styled by UnderlineConfig.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan

/**
 * Draws an underline under the spanned text of each line, as [config] says; [tag] names the
 * underline.
 */
class CustomUnderlineSpan(val tag: String, val config: UnderlineConfig) : LineBackgroundSpan {

    /**
     * Reused for every line, so drawing allocates no rectangle.
     */
    private val rect = RectF()

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        val textWidth = paint.measureText(text, start, end)
        // The bar never outgrows the text: a width of 200 over 120 px of text draws 120.
        val lineWidth = config.width?.coerceAtMost(textWidth) ?: textWidth
        val y = baseline + config.yOffset
        rect.set(left.toFloat(), y, left + lineWidth, y + config.strokeSize)
        // The paint is shared with the text, so its colour and style are restored after the bar.
        val oldColor = paint.color
        val oldStyle = paint.style
        paint.color = config.color
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(rect, config.cornerRadius, config.cornerRadius, paint)
        paint.color = oldColor
        paint.style = oldStyle
    }
}
