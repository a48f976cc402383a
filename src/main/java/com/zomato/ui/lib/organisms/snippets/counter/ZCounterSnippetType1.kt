/*
 * A vertical layout that shows a title over a number and counts the number from the data's start
 * to its end while the view is shown. setData stores the data and writes the starting value, then
 * starts counting only if the view is already visible and attached. Otherwise a later visibility
 * change to VISIBLE starts it. Hiding or detaching the view cancels the count. The one animator
 * field is cancelled before each new run, so only one count plays at a time.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/**
 * A title over a number; the number counts up from the data's start to its end each time the view
 * becomes visible.
 */
class ZCounterSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SnippetDataBinder<ZCounterSnippetType1Data> {

    private val titleView = ZTextView(context)
    private val countView = ZTextView(context)
    var currentData: ZCounterSnippetType1Data? = null

    /** Told when the snippet's submit button is tapped. */
    interface Interaction {
        fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    }

    var interaction: Interaction? = null
    private var animator: ValueAnimator? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(titleView)
        addView(countView)
    }

    override fun setData(data: ZCounterSnippetType1Data?) {
        currentData = data
        animator?.cancel()
        titleView.text = data?.title?.text
        titleView.visibility = if (data?.title?.text.isNullOrEmpty()) GONE else VISIBLE
        // The start count is shown first; with no start the end is shown, and with neither the
        // text is cleared.
        countView.text = (data?.startCount ?: data?.endCount)?.toString()
        // Both checks are needed because onVisibilityChanged only starts counts for later
        // visibility changes, so new data on a view already on screen must start here.
        if (visibility == VISIBLE && isAttachedToWindow) startCounting()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this) {
            if (visibility == VISIBLE) startCounting() else animator?.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun startCounting() {
        val data = currentData ?: return
        // With no end count nothing animates, and the view keeps the static text from setData.
        val end = data.endCount ?: return
        // With no start the animation runs from end to end, so the number stays the same.
        val start = data.startCount ?: end
        animator?.cancel()
        animator = ValueAnimator.ofFloat(start.toFloat(), end.toFloat()).apply {
            // A null duration falls back to 1000 ms.
            duration = data.duration ?: DEFAULT_DURATION
            // Each frame drops the fraction, so for 0 to 5 the halfway value 2.5 shows as "2".
            addUpdateListener { countView.text = (it.animatedValue as Float).toLong().toString() }
            start()
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 1000L
    }
}
