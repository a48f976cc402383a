package com.library.zomato.ordering.crystal.tips

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The view model of the order page's tips sheet ([TipsCartBottomSheet]). */
class TipsCartVMImpl : ViewModel() {
    /** Whether the sheet's overlay shows a failed load. */
    val overlayErrorLD = MutableLiveData<Boolean>()

    /** The sheet's overlay shows a failed load. */
    fun onOverlayError() {
        overlayErrorLD.value = true
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val TipsCartVMObserverIdId0: Int = 0
    }
}
