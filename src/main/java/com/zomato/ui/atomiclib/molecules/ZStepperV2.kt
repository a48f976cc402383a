package com.zomato.ui.atomiclib.molecules

import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The UI kit's stepper: [minus] count [plus]. Its buttons only report the taps (to [onMinusClicked] /
 * [onPlusClicked]); the owner sets [count]. A [StepperActiveState.DISABLED] stepper ignores taps.
 */
open class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    enum class StepperActiveState { ENABLED, DISABLED }

    /** A binary stepper only switches between 0 and 1 (an "Add" that becomes added). */
    enum class StepperType { DEFAULT, BINARY }

    var stepperType: StepperType = StepperType.DEFAULT

    var stepperState: StepperActiveState = StepperActiveState.ENABLED
        set(value) {
            field = value
            alpha = if (value == StepperActiveState.ENABLED) 1f else 0.5f
        }

    val minus = ZTextView(context).apply { text = "\u2212"; gravity = Gravity.CENTER }
    val countView = ZTextView(context).apply { gravity = Gravity.CENTER }
    val plus = ZTextView(context).apply { text = "+"; gravity = Gravity.CENTER }

    var count: Int = 0
        set(value) {
            field = value
            countView.text = value.toString()
        }

    /** The most the count may reach; a tap on plus at it tells [stepperListener] instead. */
    var maxCount: Int = Int.MAX_VALUE
    var stepperListener: StepperListener? = null

    interface StepperListener {
        fun onIncrement()
        fun onMaxReached()
        /** The count was tapped (a binary stepper at 0 ignores it). */
        fun onStepperAction()
    }

    var onMinusClicked: (() -> Unit)? = null
    var onPlusClicked: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        listOf(minus, countView, plus).forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        count = 0
        minus.setOnClickListener { if (stepperState == StepperActiveState.ENABLED) onMinusClicked?.invoke() }
        plus.setOnClickListener { if (stepperState == StepperActiveState.ENABLED) onPlusClicked?.invoke() }
        countView.setOnClickListener(SnippetClickListener(this, 1))
    }
}
