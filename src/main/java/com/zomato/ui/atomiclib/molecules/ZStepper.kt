package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A stepper with a limit: it wraps a [ZStepperV2] ([stepperV2]) and tells its [StepperInterface] of
 * the taps: a plus at [maxCount] reports [StepperInterface.onMaxLimitReached] instead of an increment.
 */
open class ZStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface StepperInterface {
        fun onIncrement()
        fun onDecrement()
        fun onMaxLimitReached()
    }

    val stepperV2 = ZStepperV2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    private var stepperInterface: StepperInterface? = null
    private var maxCount = Int.MAX_VALUE
    private var transitionEnabled = true

    var count: Int
        get() = stepperV2.count
        set(value) {
            if (transitionEnabled) stepperV2.countView.animate().alpha(1f).setDuration(150).withStartAction { stepperV2.countView.alpha = 0.3f }.start()
            stepperV2.count = value
        }

    init {
        stepperV2.onMinusClicked = { stepperInterface?.onDecrement() }
        stepperV2.onPlusClicked = {
            if (count >= maxCount) stepperInterface?.onMaxLimitReached() else stepperInterface?.onIncrement()
        }
    }

    fun setStepperInterface(stepperInterface: StepperInterface?) {
        this.stepperInterface = stepperInterface
    }

    fun setMaxCount(max: Int) {
        maxCount = max
    }

    /** Whether a change of count fades the new count in. */
    fun setTransitionEnabled(enabled: Boolean) {
        transitionEnabled = enabled
    }

    /** The count's colour, the buttons' colour ([disabledColor] while disabled), the border and the fill. */
    fun setColors(countColor: Int, buttonColor: Int, disabledColor: Int?, strokeColor: Int, backgroundColor: Int) {
        stepperV2.countView.setTextColor(countColor)
        val buttons = if (stepperV2.stepperState == ZStepperV2.StepperActiveState.DISABLED && disabledColor != null) disabledColor else buttonColor
        stepperV2.minus.setTextColor(buttons)
        stepperV2.plus.setTextColor(buttons)
        background = GradientDrawable().apply {
            setColor(backgroundColor)
            setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), strokeColor)
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }
}
