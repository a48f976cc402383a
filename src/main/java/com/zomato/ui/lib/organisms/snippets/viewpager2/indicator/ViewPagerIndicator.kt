package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import com.zomato.ui.atomiclib.utils.getScreenWidth

/**
 * A story-style indicator: one bar per page (at most [setMaxIndicatorShownCount]); the bars of pages
 * before the shown one are full, and the shown page's bar fills over the config's progress
 * duration. [reset] stops the fill and empties the bar.
 */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewPager2OverflowIndicator(context, attrs, defStyleAttr) {

    private var maxShownCount = Int.MAX_VALUE
    /** When the shown page's bar started filling (uptime ms); null while it is not filling. */
    private var fillStart: Long? = null
    private var filled = false
    private val barHeight = 2 * density
    private val gap = 4 * density

    fun setMaxIndicatorShownCount(maxCount: Int) {
        maxShownCount = maxCount.coerceAtLeast(1)
        invalidate()
    }

    override fun onSelectedPageChanged(position: Int) {
        filled = false
        fillStart = if (indicatorConfig != null) SystemClock.uptimeMillis() else null
    }

    override fun reset() {
        fillStart = null
        filled = false
        super.reset()
    }

    /** How full the shown page's bar is (0 to 1); while it fills, the next frame is asked for. */
    private fun shownPageProgress(): Float {
        if (filled) return 1f
        val start = fillStart ?: return 0f
        val duration = indicatorConfig?.progressDuration ?: 0L
        val progress = if (duration <= 0) 1f else ((SystemClock.uptimeMillis() - start).toFloat() / duration).coerceIn(0f, 1f)
        if (progress >= 1f) {
            filled = true
            fillStart = null
        } else {
            postInvalidateDelayed(FRAME_MS)
        }
        return progress
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(getScreenWidth(), widthMeasureSpec), resolveSize(barHeight.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val shown = minOf(count, maxShownCount)
        if (shown == 0) return
        val barWidth = (width - (shown - 1) * gap) / shown
        // With more pages than bars, the bars show the last pages up to the selected one.
        val first = (selectedPosition - shown + 1).coerceAtLeast(0)
        val progress = shownPageProgress()
        paint.style = Paint.Style.FILL
        for (i in 0 until shown) {
            val page = first + i
            val left = i * (barWidth + gap)
            paint.color = defaultColor
            canvas.drawRect(left, 0f, left + barWidth, barHeight, paint)
            val fill = when {
                page < selectedPosition -> 1f
                page == selectedPosition -> progress
                else -> 0f
            }
            if (fill > 0f) {
                paint.color = selectedColor
                canvas.drawRect(left, 0f, left + barWidth * fill, barHeight, paint)
            }
        }
    }

    companion object {
        private const val FRAME_MS = 16L
    }
}
