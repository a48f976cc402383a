package com.zomato.crystal.view

/** Hears that the order-tracking screen's tooltip closed: the screen's tooltip host hides. */
class CrystalTooltipCallback(private val fragment: CrystalFragmentV2) {
    fun onTooltipDismissed() {
        fragment.tooltipHost?.visibility = android.view.View.GONE
    }
}
