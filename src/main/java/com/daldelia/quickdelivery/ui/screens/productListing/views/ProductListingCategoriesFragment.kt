package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.fragment.app.Fragment

/** The quick-delivery product listing's categories page. */
class ProductListingCategoriesFragment : Fragment() {
    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val CategoryObserverType0: Int = 0
    }
}
