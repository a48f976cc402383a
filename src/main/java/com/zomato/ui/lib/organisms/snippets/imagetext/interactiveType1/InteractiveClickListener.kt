package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.view.View
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment

/** Taps that [type] tells apart on [target]: 17, the gift card page's close button, leaves the page. */
class InteractiveClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            17 -> (target as GiftCardCustomisationFragment).activity?.onBackPressed()
        }
    }
}
