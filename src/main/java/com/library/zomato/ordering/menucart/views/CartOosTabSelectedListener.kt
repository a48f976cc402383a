/*
 * When a tab holding CartSimilarItemTabData in its tag is selected, records its id on the
 * fragment's view model, sends a tap event, then asks the view model to select that tab.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData
import com.library.zomato.ordering.uikit.UiKitUtils

class CartOosTabSelectedListener(private val fragment: CartOosRecommendationFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.tag as? CartSimilarItemTabData)?.apply {
            // selectedTabId already holds the new id when selectTab runs; with no view model, all
            // three steps are skipped.
            fragment.viewModel?.selectedTabId = id
            if (fragment.viewModel != null) {
                UiKitUtils.trackingProvider.trackEvent(this, "tap")
            }
            fragment.viewModel?.selectTab(id)
        }
    }
}
