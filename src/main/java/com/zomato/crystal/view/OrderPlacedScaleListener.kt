package com.zomato.crystal.view

import com.zomato.crystal.data.OrderSuccessData
import com.zomato.crystal.v3.views.OrderSuccessAnimatorListener

/**
 * Ends the order-placed animation of the order-tracking screen V2 as the V3 screen's listener does,
 * then shows the order again.
 */
class OrderPlacedScaleListener(
    data: OrderSuccessData,
    private val fragment: CrystalFragmentV2,
) : OrderSuccessAnimatorListener(data, fragment) {
    override fun onLayerHidden() {
        fragment.observeCrystalResponse()
    }
}
