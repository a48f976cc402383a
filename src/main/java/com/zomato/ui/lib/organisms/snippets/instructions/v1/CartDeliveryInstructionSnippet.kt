package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's delivery-instruction row; a tap on one of its instruction buttons goes to [interaction]. */
class CartDeliveryInstructionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /** An instruction button of the row showing [data] was tapped; [actionItemData] is its action. */
        fun onInstructionSelectionButtonClick(data: CartDeliveryInstructionData, actionItemData: ActionItemData)

        /** A button of the row showing [data] was tapped; [clickAction] is the action it runs. */
        fun onInstructionButtonClicked(data: CartDeliveryInstructionData?, clickAction: ActionItemData?)
    }

    /** After a tap on its button: the row shows the instruction as chosen. */
    fun updateViews() {
        isSelected = true
    }
}
