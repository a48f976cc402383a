package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * How the location search (or the address editor it leads to) is opened: the model of the
 * add-address form to update, whether the current location is fetched again on opening, and the
 * map's config.
 */
data class LocationSearchActivityStarterConfig(
    val addAddressModel: Serializable? = null,
    val forceRefresh: Boolean = false,
    val mapConfig: MapConfig? = null,
    /** Where the search was started from. */
    val source: LocationSearchSource? = null
) : Serializable {
    /** The map's state: the address the user's point is taken to be, and the location it stands at. */
    class MapConfig(
        var userAddress: UserAddress? = null,
        var zomatoLocation: ZomatoLocation? = null
    ) : Serializable
}
