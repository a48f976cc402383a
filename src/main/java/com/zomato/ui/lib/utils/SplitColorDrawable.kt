package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A background split across its height: the top [ratio] of it in the first of [colors], the rest in
 * the second (e.g. a card that sits half on a header's colour, half on the page's).
 */
class SplitColorDrawable(context: Context, private val colors: IntArray, private val ratio: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val split = bounds.top + bounds.height() * ratio
        paint.color = colors.getOrElse(0) { 0 }
        canvas.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), split, paint)
        paint.color = colors.getOrElse(1) { paint.color }
        canvas.drawRect(bounds.left.toFloat(), split, bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
