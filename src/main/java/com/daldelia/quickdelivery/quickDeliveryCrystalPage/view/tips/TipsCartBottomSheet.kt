package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The quick-delivery order page's tips sheet. */
class TipsCartBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val TipsCartObserverActionsId0: Int = 0
    }
}
