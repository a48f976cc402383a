package com.zomato.library.locations.address.init

import com.zomato.android.locationkit.utils.LocationSearchSource

/** Names the flow that opens the address form after the one that opened the location search. */
object AddressFormSourceUtils {
    @JvmStatic
    fun fromLocationSearchSource(source: LocationSearchSource?): String? = source?.source
}
