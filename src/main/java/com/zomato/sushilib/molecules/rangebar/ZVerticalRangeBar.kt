package com.zomato.sushilib.molecules.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical bar of [pitstop] stops (1 at the top) on which a range from a start to an end stop
 * is selected; the end stop is dragged. Each stop may have a label and a colour for the range.
 */
class ZVerticalRangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Told of each range the user selects. */
    fun interface RangeListener {
        fun onRangeChanged(start: Int, end: Int)
    }

    var isRangeEnabled = false
    private var lineEnabled = false
    private var thumbEnabled = false
    private var lineThickness = 0
    private var thumbSize = 0
    private var thumbColor = Color.BLACK
    private var disabledLineColor = Color.LTGRAY
    private var pitstop = 0
    private var minRestricted = 1
    private var labels: Map<Int, String> = emptyMap()
    private var rangeColors: Map<Int, Int> = emptyMap()
    private var bubbleLabels: Map<Int, String> = emptyMap()
    private var drawPitstops = false
    private var pitstopTextSize = 0
    private var start = 1
    private var end = 1
    private var listener: RangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Selects the whole bar again. */
    fun resetRange() {
        start = 1
        end = pitstop.coerceAtLeast(1)
    }

    fun setLineEnabled(enabled: Boolean) { lineEnabled = enabled }
    fun setLineThickness(px: Int) { lineThickness = px }
    fun setThumbSize(px: Int) { thumbSize = px }
    fun setThumbEnabled(enabled: Boolean) { thumbEnabled = enabled }
    fun setThumbColor(color: Int) { thumbColor = color }
    fun setDisabledLineColor(color: Int) { disabledLineColor = color }
    fun setTypeFace(typeface: Typeface?) { paint.typeface = typeface }
    fun setPitstopCount(count: Int) { pitstop = count; resetRange() }
    /** The lowest stop the end may be dragged to. */
    fun setMinRestrictedValue(value: Int) { minRestricted = value }
    fun setPitstopLabels(labels: Map<Int, String>) { this.labels = HashMap(labels) }
    fun setRangeColor(colors: Map<Int, Int>?) { rangeColors = HashMap(colors.orEmpty()) }
    /** The text shown beside the end stop, for each stop the end may stand on. */
    fun setBubbleLabels(labels: Map<Int, String>) { bubbleLabels = HashMap(labels) }
    /** Whether each stop is marked with a dot on the line. */
    fun setDrawPitstops(draw: Boolean) { drawPitstops = draw }
    /** The labels' text size in px (0: the thumb's size). */
    fun setPitstopTextSize(px: Int) { pitstopTextSize = px }
    fun setRangeListener(listener: RangeListener?) { this.listener = listener }

    /** Selects [from]..[to], kept within the bar and with the end not below the restricted value. */
    fun setSelectedRange(from: Int, to: Int) {
        val last = pitstop.coerceAtLeast(1)
        start = from.coerceIn(1, last)
        end = to.coerceIn(maxOf(start, minRestricted.coerceAtMost(last)), last)
        invalidate()
    }

    /** The selected start stop. */
    fun getRealStartValue(): Int = start

    /** The selected end stop. */
    fun getRealEndValue(): Int = end

    private fun stopY(stop: Int): Float {
        val pad = thumbSize.toFloat()
        val span = height - 2 * pad
        return if (pitstop <= 1) pad else pad + span * (stop - 1) / (pitstop - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pitstop <= 0) return
        val x = thumbSize.toFloat()
        paint.strokeWidth = lineThickness.toFloat()
        if (lineEnabled) {
            paint.color = disabledLineColor
            canvas.drawLine(x, stopY(1), x, stopY(pitstop), paint)
            if (isRangeEnabled) for (stop in start until end) {
                paint.color = rangeColors[stop + 1] ?: thumbColor
                canvas.drawLine(x, stopY(stop), x, stopY(stop + 1), paint)
            }
        }
        paint.color = disabledLineColor
        if (drawPitstops) for (stop in 1..pitstop) canvas.drawCircle(x, stopY(stop), lineThickness.toFloat(), paint)
        paint.textSize = (if (pitstopTextSize > 0) pitstopTextSize else thumbSize).toFloat()
        bubbleLabels[end]?.let { canvas.drawText(it, x * 3, stopY(end) - thumbSize, paint) }
        for (stop in 1..pitstop) {
            val label = labels[stop] ?: continue
            paint.color = if (stop in start..end) rangeColors[stop] ?: thumbColor else disabledLineColor
            canvas.drawText(label, x * 3, stopY(stop) + thumbSize / 3f, paint)
        }
        if (thumbEnabled) {
            paint.color = thumbColor
            canvas.drawCircle(x, stopY(end), thumbSize / 2f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isRangeEnabled || pitstop <= 1) return false
        val nearest = (1..pitstop).minByOrNull { kotlin.math.abs(stopY(it) - event.y) } ?: return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE || event.actionMasked == MotionEvent.ACTION_UP) {
            val before = end
            setSelectedRange(start, nearest)
            if (end != before) listener?.onRangeChanged(start, end)
        }
        return true
    }
}
