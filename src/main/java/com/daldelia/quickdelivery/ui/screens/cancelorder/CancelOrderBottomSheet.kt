package com.daldelia.quickdelivery.ui.screens.cancelorder

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The quick-delivery order's cancel sheet; its close button dismisses it, its cancel button tells the host ([CANCEL_ORDER]). */
class CancelOrderBottomSheet : BottomSheetDialogFragment() {
    companion object {
        const val CANCEL_ORDER = "cancel_order"

        /** The cancel button of [sheet]: the host hears [CANCEL_ORDER] (it cancels the order) and the sheet closes. */
        @JvmStatic
        fun cancelOrder(sheet: CancelOrderBottomSheet) {
            sheet.parentFragmentManager.setFragmentResult(CANCEL_ORDER, Bundle())
            sheet.dismissAllowingStateLoss()
        }

        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val CancelObserverType0: Int = 0
    }
}
