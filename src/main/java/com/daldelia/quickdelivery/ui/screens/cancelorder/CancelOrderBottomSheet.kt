package com.daldelia.quickdelivery.ui.screens.cancelorder

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The quick-delivery order's cancel sheet; its close button dismisses it. */
class CancelOrderBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val CancelObserverType0: Int = 0
    }
}
