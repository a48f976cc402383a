package com.zomato.crystal.view

import android.view.View

/** Of the order-tracking screen V2: An order without a map hides the map's part; one without a background image hides the image. */
class NonMapStateHandler(private val fragment: CrystalFragmentV2) : (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(value: Pair<Boolean, Boolean>) {
        fragment.baseFragmentContainer?.visibility = if (value.first) View.GONE else View.VISIBLE
        fragment.bgImageView?.visibility = if (value.second) View.GONE else View.VISIBLE
    }
}
