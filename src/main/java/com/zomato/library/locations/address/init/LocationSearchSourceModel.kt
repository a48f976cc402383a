package com.zomato.library.locations.address.init

import com.zomato.android.locationkit.utils.LocationSearchSource
import java.io.Serializable

/** The flow that opened the location search, as the address form tracks it ([source]). */
class LocationSearchSourceModel(val source: String?) : Serializable

/** The model of this search source (null: the search was opened without one). */
fun LocationSearchSource?.toLocationSearchSourceModel(): LocationSearchSourceModel? =
    this?.let { LocationSearchSourceModel(AddressFormSourceUtils.fromLocationSearchSource(it)) }
