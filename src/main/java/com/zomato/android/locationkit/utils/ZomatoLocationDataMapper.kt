package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

/** Turns the location kit's data into a [ZomatoLocation]. */
object ZomatoLocationDataMapper {
    /** The location of the saved [address]. */
    @JvmStatic
    fun mapAddressToLocation(address: UserAddress): ZomatoLocation = ZomatoLocation().apply { addressId = address.id }
}
