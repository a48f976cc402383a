package com.zomato.crystal.view

import com.zomato.crystal.init.OrderTrackingSDK

/** Of the order-tracking screen V2: Sends the event the view model names, with the order. */
class TrackingHandler(private val fragment: CrystalFragmentV2) : (String?) -> Unit {
    override fun invoke(value: String?) {
        value ?: return
        OrderTrackingSDK.getClientHandler().trackEvent(value, fragment.viewModel?.tabId)
    }
}
