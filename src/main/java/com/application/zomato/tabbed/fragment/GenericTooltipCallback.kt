package com.application.zomato.tabbed.fragment

import android.view.accessibility.AccessibilityEvent
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.crystal.util.CrystalActionHelper
import com.zomato.ui.atomiclib.atom.ZSwitch

/**
 * Hears that the last of a set of tooltips over [switchView] closed: the dismissal is tracked and,
 * while [fragment] is shown, the switch takes the accessibility focus back.
 */
class GenericTooltipCallback(private val switchView: ZSwitch, private val fragment: TabsFragment) : CrystalActionHelper.TooltipCallback {
    override fun onTooltipDismissed() {
        UiKitUtils.trackingProvider.trackEvent(null, "tooltip_dismissed")
        if (fragment.isAdded) switchView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
