/*
 * Draws a divider that is either a plain line, painted by its background colour, or a dashed line
 * drawn in onDraw. setSeparatorType switches between the two by clearing the background when
 * dashes start and restoring grey when they stop, so both never show at once.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R

/** The UI kit's thin divider line, grey unless the layout gives it a background. */
open class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        // A background set by the layout is kept; grey fills only an empty one.
        if (background == null) setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_100))
    }

    private var separatorType = 0

    private val dashPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sushi_grey_100)
        pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }

    /** The line's style: [TYPE_DASHED] draws grey dashes, any other a plain line. */
    fun setSeparatorType(type: Int) {
        // The background changes only when the type crosses into or out of dashed, and leaving
        // dashed restores grey even if the layout had given another colour.
        if (type == TYPE_DASHED && separatorType != TYPE_DASHED) setBackgroundColor(Color.TRANSPARENT)
        else if (type != TYPE_DASHED && separatorType == TYPE_DASHED) setBackgroundColor(dashPaint.color)
        separatorType = type
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (separatorType != TYPE_DASHED) return
        // The stroke spans the view's full height, so each dash (12 on, 8 off) fills the line's
        // thickness.
        dashPaint.strokeWidth = height.toFloat()
        val y = height / 2f
        canvas.drawLine(paddingStart.toFloat(), y, (width - paddingEnd).toFloat(), y, dashPaint)
    }

    companion object {
        const val TYPE_DASHED = 4
    }
}
