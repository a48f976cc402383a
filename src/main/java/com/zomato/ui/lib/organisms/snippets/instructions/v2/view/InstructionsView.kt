package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.InstructionsViewData

/** The order's instructions (for the restaurant, the rider …); a tap on its button goes to [callback], on its right icon (which closes it) to [interaction]. */
class InstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var callback: Callback? = null

    /** What the view shows. */
    var currentData: InstructionsViewData? = null

    /** Hears the right icon's tap, with the view's data. */
    interface Interaction {
        fun onRightIconClicked(data: InstructionsViewData?)
    }

    var interaction: Interaction? = null

    /** The right icon closes the instructions. */
    fun handleRightIconClick() {
        visibility = GONE
    }

    interface Callback {
        fun onInstructionsButtonClicked(buttonData: ButtonData)
    }

    companion object {
        /** Passes the tap on [buttonData], the button of [view], to the view's callback. */
        @JvmStatic
        fun handleButtonClick(view: InstructionsView, buttonData: ButtonData) {
            view.callback?.onInstructionsButtonClicked(buttonData)
        }
    }
}
