/*
 * Sends an impression event for a similar-item tab the first time it is selected, reading the tab
 * data from the tab's tag.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class CartOosTabImpressionListener(private val fragment: CartOosRecommendationFragment) : ZTabsLayout.TabSelectionListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.tag as? CartSimilarItemTabData)?.apply {
            // The flag is set before tracking, so later selections of the same tab send no second
            // impression; nothing is tracked while the fragment has no view model.
            if (fragment.viewModel != null && !isTracked) {
                isTracked = true
                UiKitUtils.trackingProvider.trackEvent(this, "impression")
            }
        }
    }
}
