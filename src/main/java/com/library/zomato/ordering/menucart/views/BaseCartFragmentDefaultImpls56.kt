/*
 * Opens the second cancel dialog variant on the fragment from CancelDialogV2Data, passing along
 * its popup data, source and tap tracking helper.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data

internal class BaseCartFragmentDefaultImpls56(private val fragment: BaseCartFragment) : (CancelDialogV2Data) -> Unit {
    override fun invoke(cancelViewData: CancelDialogV2Data) {
        val popupData: OrderPlacePopupData? = cancelViewData.popupData
        val source: String? = cancelViewData.source
        // Both the popup data and the source must be non-null, otherwise nothing is shown.
        if (popupData != null && source != null) {
            fragment.showCancelDialogV2(popupData, source, cancelViewData.cancelTapTrackHelper)
        }
    }
}
