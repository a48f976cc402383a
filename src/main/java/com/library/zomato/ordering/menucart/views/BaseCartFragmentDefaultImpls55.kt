/*
 * Turns cancel view data into a cancel dialog on the fragment, but only when both the dialog data
 * and the source are present.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.CancelViewData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData

internal class BaseCartFragmentDefaultImpls55(private val fragment: BaseCartFragment) : (CancelViewData) -> Unit {
    override fun invoke(cancelViewData: CancelViewData) {
        val dialogData: CancelDialogData? = cancelViewData.cancelDialogData
        val source: String? = cancelViewData.source
        // If either value is null, the event is dropped; the tap tracking helper is passed on
        // without a check.
        if (dialogData != null && source != null) {
            fragment.showCancelDialog(dialogData, source, cancelViewData.cancelTapTrackHelper)
        }
    }
}
