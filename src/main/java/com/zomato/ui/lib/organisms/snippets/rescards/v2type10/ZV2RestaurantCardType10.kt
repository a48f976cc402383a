package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Restaurant card V2 10: a tap sends the card's actions to [interaction] when it is a [ClickInteraction]. */
class ZV2RestaurantCardType10 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: ZV2RestaurantCardDataType10? = null
    var interaction: Any? = null

    class ZV2RestaurantCardDataType10(val clickAction: ActionItemData? = null, val secondaryClickAction: ActionItemData? = null)

    interface ClickInteraction {
        fun onRestaurantClick(data: ZV2RestaurantCardDataType10?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?)
    }
}
