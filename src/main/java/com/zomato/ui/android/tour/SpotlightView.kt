package com.zomato.ui.android.tour

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.tour.models.NextTouch

/**
 * A tour over the screen that spotlights its [stepCount] steps one at a time; the step's button
 * (SwitchingClickListener, case 3) tells [onButtonClicked] the step and moves on; past the last
 * step the tour closes.
 */
class SpotlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var stepCount = 1
    var currentPosition = 0
    /** Whether the tour was moved on with a step's button. */
    var buttonClicked = false
    var onButtonClicked: (Int) -> Unit = {}
    /** What moved the tour to the step shown (null: none yet). */
    var lastTouch: NextTouch? = null

    /** Shows the next step, or closes the tour after the last one (fading out when [animate]). */
    fun moveToNext(animate: Boolean, touch: NextTouch) {
        lastTouch = touch
        currentPosition++
        if (currentPosition < stepCount) return
        if (animate) animate().alpha(0f).withEndAction { visibility = GONE }.start() else visibility = GONE
    }
}
