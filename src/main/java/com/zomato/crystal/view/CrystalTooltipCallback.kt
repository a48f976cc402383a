package com.zomato.crystal.view

import android.view.View
import com.zomato.crystal.util.CrystalActionHelper

/** Hears that the order-tracking screen's tooltip closed: the screen's tooltip host hides. */
class CrystalTooltipCallback(private val fragment: CrystalFragmentV2) : CrystalActionHelper.TooltipCallback {
    override fun onTooltipDismissed() {
        fragment.tooltipHost?.visibility = View.GONE
    }
}
