package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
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
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private val barHeight = 2 * density
    private val gap = 4 * density

    fun setMaxIndicatorShownCount(maxCount: Int) {
        maxShownCount = maxCount.coerceAtLeast(1)
        invalidate()
    }

    override fun onSelectedPageChanged(position: Int) {
        startFill()
    }

    override fun reset() {
        animator?.cancel()
        animator = null
        progress = 0f
        super.reset()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun startFill() {
        animator?.cancel()
        progress = 0f
        val duration = indicatorConfig?.progressDuration ?: return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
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
        paint.style = Paint.Style.FILL
        for (i in 0 until shown) {
            val page = first + i
            val left = i * (barWidth + gap)
            paint.color = defaultColor
            canvas.drawRect(left, 0f, left + barWidth, barHeight, paint)
            val filled = when {
                page < selectedPosition -> 1f
                page == selectedPosition -> progress
                else -> 0f
            }
            if (filled > 0f) {
                paint.color = selectedColor
                canvas.drawRect(left, 0f, left + barWidth * filled, barHeight, paint)
            }
        }
    }
}
