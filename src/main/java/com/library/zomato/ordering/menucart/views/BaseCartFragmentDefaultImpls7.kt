/*
 * Opens location search through the fragment's cart navigator with the given starter config, which
 * is forwarded unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

internal class BaseCartFragmentDefaultImpls7(private val fragment: BaseCartFragment) : (LocationSearchActivityStarterConfig) -> Unit {
    override fun invoke(locationData: LocationSearchActivityStarterConfig) {
        fragment.getCartNavigator().openLocationSearch(locationData)
    }
}
