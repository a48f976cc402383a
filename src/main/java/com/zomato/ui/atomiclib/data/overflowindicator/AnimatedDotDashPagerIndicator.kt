package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.application.zomato.qrScanner.view.QrActionRunnable

/** A row of dots, one per page of a pager; the selected page shows as a dash. */
class AnimatedDotDashPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var pageCount = 0
        private set
    var selectedPage = -1
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    /** The colour of the rounded background behind the dots. */
    var bgColor: Int = Color.LTGRAY
        set(value) {
            field = value
            // Laid out first, so the ends round by the view's height.
            post(QrActionRunnable(this, 13))
        }

    /** Clears the selection: every page shows as a dot. */
    fun resetIndicators() {
        selectedPage = -1
        invalidate()
    }

    /** Shows [position] of [viewPager]'s pages as selected. */
    fun selectPage(viewPager: ViewPager, position: Int) {
        pageCount = viewPager.adapter?.count ?: 0
        selectedPage = if (pageCount == 0) -1 else position.coerceIn(0, pageCount - 1)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = height / 2f
        var x = r
        for (page in 0 until pageCount) {
            val w = if (page == selectedPage) r * 4 else r * 2
            canvas.drawRoundRect(x - r, 0f, x - r + w, height.toFloat(), r, r, paint)
            x += w + r
        }
    }
}
