package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A quantity stepper (v3); each step tells [listener]. A tap goes to [mClickEventContract] unless a
 * binary stepper is asked to go back to its first step ([nextIndex] 0).
 */
class ZStepperV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onStepChanged()
    }

    var listener: Listener? = null

    /** BINARY steps between two states (e.g. add / added); COUNTER counts up and down. */
    enum class StepperType { BINARY, COUNTER }

    interface ClickEventContract {
        fun onClicked()
    }

    var stepperType: StepperType = StepperType.COUNTER
    var nextIndex: Int = 0
    var mClickEventContract: ClickEventContract? = null
}
