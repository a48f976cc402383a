package com.zomato.crystal.view

import android.view.View

/** Of the order-tracking screen V2: Shows the logo that replaces the toolbar's texts in picture-in-picture, and moves the map's padding with it. */
class ZomatoLogoLayoutHandler(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        fragment.pipTopLogo?.visibility = if (value == true) View.VISIBLE else View.GONE
        fragment.updateMapPadding()
    }
}
