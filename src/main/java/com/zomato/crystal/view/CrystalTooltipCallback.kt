package com.zomato.crystal.view

/** Hears that the order-tracking screen's tooltip closed: the screen's tooltip host hides. */
class CrystalTooltipCallback(private val fragment: CrystalFragmentV2) : com.zomato.crystal.util.CrystalActionHelper.TooltipCallback {
    override fun onTooltipDismissed() {
        fragment.tooltipHost?.visibility = android.view.View.GONE
    }
}
