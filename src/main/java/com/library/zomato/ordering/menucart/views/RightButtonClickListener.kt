package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.repo.CartData

/**
 * A tap on a button on the right of the full-page cart's restaurant header ([kind] 0): it runs the
 * action of the cart's offer of the button's category ([offer]), if the cart has one.
 */
class RightButtonClickListener(
    private val offer: CartData.OfferItem?,
    private val fragment: CartFullPageFragment,
    private val buttonData: CartResHeader.RightButton,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> offer?.clickAction?.let { fragment.resolveAction(it) }
        }
    }
}
