package com.zomato.crystal.view

import android.view.View

/** Of the order-tracking screen V2: Shows the view at the bottom of the picture-in-picture window, and moves the map's padding with it. */
class PipBottomHandler(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        fragment.pipBottomView?.visibility = if (value == true) View.VISIBLE else View.GONE
        fragment.updateMapPadding()
    }
}
