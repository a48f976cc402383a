package com.library.zomato.ordering.views.genericbottomsheet

import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent

/** The generic bottom sheet's view model: [dismiss] asks the sheet that observes [dismissEvent] to close. */
class GenericBottomSheetVMImpl : ViewModel() {
    val dismissEvent = SingleLiveEvent<Unit>()

    fun dismiss() {
        dismissEvent.value = Unit
    }
}
