package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData

/** The order's cancel dialog to show: its data, the [source] that asked for it and the tracker of its cancel tap. */
class CancelViewData(
    val cancelDialogData: CancelDialogData?,
    val source: String?,
    val cancelTapTrackHelper: CancelTapTrackHelper?
)

/** Tracks a tap on the cancel button of an order's cancel dialog, with the dialog's source. */
fun interface CancelTapTrackHelper {
    fun trackCancelTap(source: String)
}
