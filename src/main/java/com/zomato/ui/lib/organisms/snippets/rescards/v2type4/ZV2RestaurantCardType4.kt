package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Restaurant card 4; a tap on its right block goes to [rightBlockClickListener] with the block's action. */
class ZV2RestaurantCardType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface RightBlockClickListener {
        fun onRightBlockClicked(actionItemData: ActionItemData)
    }

    var rightBlockClickListener: RightBlockClickListener? = null

    /** Told of taps on the card's trailing block (with the block's action). */
    interface Interaction {
        fun onTrailingBlockClicked(actionItemData: ActionItemData)
    }

    var interaction: Interaction? = null

    /** The card's data as it shows now. */
    var currentData: ZV2RestaurantCardDataType4? = null

    /** Gets taps on the card's bottom container. */
    var listener: Listener? = null

    interface Listener {
        fun onBottomContainerClicked(actionItemData: ActionItemData)
        fun onTrailingBlockClicked(clickAction: ActionItemData)
    }

    companion object {
        /** Shows [card] only while it has data to show, and lays it out again for it. */
        @JvmStatic
        fun bind(card: ZV2RestaurantCardType4) {
            card.visibility = if (card.currentData != null) VISIBLE else GONE
            card.requestLayout()
        }
    }
}
