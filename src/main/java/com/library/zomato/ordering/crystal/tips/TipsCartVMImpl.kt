package com.library.zomato.ordering.crystal.tips

import androidx.lifecycle.ViewModel

/** The view model of the order page's tips sheet ([TipsCartBottomSheet]). */
class TipsCartVMImpl : ViewModel() {
    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val TipsCartVMObserverIdId0: Int = 0
    }
}
