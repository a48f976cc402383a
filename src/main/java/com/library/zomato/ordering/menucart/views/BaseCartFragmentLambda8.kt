/*
 * Opens new-user location selection through the cart callback, passing the given config on
 * unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig

internal class BaseCartFragmentLambda8(private val fragment: BaseCartFragment) : (NewUserLocationInitConfig) -> Unit {

    override fun invoke(newUserLocationInitConfig: NewUserLocationInitConfig) {
        // The search source is set to ORDER_CART only when a view model exists; the callback runs
        // in either case.
        if (fragment.getCartViewModel() != null) {
            ZConsumerTracker.setLocationSearchSource(LocationSearchSource.ORDER_CART.source)
        }
        fragment.getCartCallback().openNewUserLocation(newUserLocationInitConfig)
    }
}
