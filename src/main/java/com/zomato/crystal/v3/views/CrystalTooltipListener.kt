package com.zomato.crystal.v3.views

import android.view.View
import com.zomato.crystal.util.CrystalActionHelper

/** Hears that the order-tracking page's tooltip closed: the container it showed in hides. */
class CrystalTooltipListener(private val fragment: CrystalFragmentV3) : CrystalActionHelper.TooltipCallback {
    override fun onTooltipDismissed() {
        fragment.tooltipContainer?.visibility = View.GONE
    }
}
