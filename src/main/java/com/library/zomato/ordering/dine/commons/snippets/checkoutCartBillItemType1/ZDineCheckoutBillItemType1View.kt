package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining checkout's bill row; its button taps go to [interaction]. */
class ZDineCheckoutBillItemType1View(context: Context, var interaction: Interaction? = null) : FrameLayout(context) {
    interface Interaction {
        fun onBillItemButtonClicked(clickAction: ActionItemData?, data: ZDineCheckoutBillItemType1Data)
    }
}
