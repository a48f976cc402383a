package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig

/**
 * A pager's page indicator: one dot per page, the shown page's dot in the selected colour with a
 * border. Once attached to a pager it follows its page changes.
 */
open class ViewPager2OverflowIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected var count = 0
        private set
    protected var selectedPosition = 0
        private set
    protected var indicatorConfig: IndicatorConfig? = null
        private set
    protected var selectedColor = Color.WHITE
        private set
    protected var defaultColor = Color.GRAY
        private set
    protected var borderColor = Color.DKGRAY
        private set

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val density = resources.displayMetrics.density
    private val dotSize = 6 * density
    private val gap = 6 * density
    private var viewPager: ViewPager2? = null
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            onSelectedPageChanged(position)
            invalidate()
        }
    }

    /** Follows [pager]'s pages from now on (and no longer an earlier pager's). */
    fun attachTo(pager: ViewPager2) {
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager = pager
        selectedPosition = pager.currentItem
        pager.registerOnPageChangeCallback(pageChangeCallback)
        invalidate()
    }

    /** Marks [position] of [pager]'s pages as the shown one (a pager that scrolls without a callback). */
    fun setCurrentPosition(pager: ViewPager, position: Int) {
        count = pager.adapter?.count ?: count
        selectedPosition = position
        onSelectedPageChanged(position)
        invalidate()
    }

    /** Stops what the indicator runs on its own (the fill of a progress style); dots keep still. */
    open fun reset() {
        invalidate()
    }

    fun setIndicatorConfig(config: IndicatorConfig) {
        indicatorConfig = config
        invalidate()
    }

    fun setCount(count: Int) {
        this.count = count.coerceAtLeast(0)
        requestLayout()
        invalidate()
    }

    fun setSelectedIndicatorColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setDefaultIndicatorColor(color: Int) {
        defaultColor = color
        invalidate()
    }

    fun setSelectedStateBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    /** Called when the pager shows another page. */
    protected open fun onSelectedPageChanged(position: Int) = Unit

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (count == 0) 0 else (count * dotSize + (count - 1) * gap).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dotSize.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2
        for (i in 0 until count) {
            val cx = radius + i * (dotSize + gap)
            val selected = i == selectedPosition
            paint.style = Paint.Style.FILL
            paint.color = if (selected) selectedColor else defaultColor
            canvas.drawCircle(cx, radius, radius, paint)
            if (selected) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = density
                paint.color = borderColor
                canvas.drawCircle(cx, radius, radius - density / 2, paint)
            }
        }
    }
}
