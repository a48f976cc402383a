/*
 * Draws a stepper as a horizontal row of equal segments, one per total step, with the first
 * completed steps black and the rest light grey; each setData call rebuilds the row.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A row of one segment per step of its [ZTimelineProgressStepperData]; the done steps' segments are filled. */
class ZTimelineProgressStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun setData(data: ZTimelineProgressStepperData?) {
        // Clears the old segments so that repeated calls do not add onto them.
        removeAllViews()
        visibility = if (data == null) GONE else VISIBLE
        val completedSteps = data?.completedSteps ?: 0
        // Each segment has zero width and weight 1, so the row splits evenly. For example, 5 total
        // steps with 2 completed give five fifths, where indices 0 and 1 are black. A null total
        // gives no segments, but the view stays visible.
        repeat(data?.totalSteps ?: 0) { index ->
            addView(View(context).apply { setBackgroundColor(if (index < completedSteps) Color.BLACK else Color.LTGRAY) }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }
}
