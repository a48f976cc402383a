package com.application.zomato.tabbed.fragment

import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.crystal.util.CrystalActionHelper

/** Hears that a tabs page's tooltip closed: the dismissal is tracked. */
class TabsTooltipCallback : CrystalActionHelper.TooltipCallback {
    override fun onTooltipDismissed() {
        UiKitUtils.trackingProvider.trackEvent(null, "tooltip_dismissed")
    }
}
