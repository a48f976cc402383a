/*
 * Reacts to a gold element update by possibly showing a gold message, then passing the same data
 * to the gold element listener if there is one.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.views.GoldElementListener

internal class BaseCartFragmentDefaultImpls71(private val fragment: BaseCartFragment) : (GoldElementData?) -> Unit {
    override fun invoke(data: GoldElementData?) {
        var text: CharSequence? = data?.messageData?.text
        // The snackbar title is a fallback used only when the message text is null; an empty
        // message does not fall back and is skipped below.
        if (text == null) {
            text = data?.stateData?.stateData?.snackBarData?.title?.text
        }
        if (text != null && text.length != 0) {
            val cartFragmentViewModel: CartFragmentViewModel? = fragment.getCartViewModel()
            if (cartFragmentViewModel != null) {
                cartFragmentViewModel.showGoldMessage(text.toString(), "o2")
            }
        }
        // The listener is notified even when the data is null or no message was shown.
        val listener: GoldElementListener? = fragment.getGoldElementListener()
        if (listener != null) {
            listener.onGoldElementChanged(data)
        }
    }
}
