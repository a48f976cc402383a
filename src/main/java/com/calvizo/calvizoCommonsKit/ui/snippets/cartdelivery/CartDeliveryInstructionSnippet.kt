package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's delivery-instruction snippet; taps on its buttons go to [interaction]. */
class CartDeliveryInstructionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /** A button of the snippet showing [data] was tapped; [clickAction] is the action it runs. */
        fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData?, clickAction: ActionItemData?)

        /** The snippet itself (showing [data]) was tapped. */
        fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?)
    }

    /** Its instruction button was tapped: the snippet shows the instruction as chosen. */
    fun onInstructionButtonClicked() {
        isSelected = true
    }

    /** Takes the snippet off the cart. */
    fun dismiss() {
        visibility = View.GONE
    }
}
