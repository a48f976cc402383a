package com.zomato.android.locationkit.utils

/** Which job a location search does: pick the location to use, or add a new address. */
enum class LocationFlow {
    PICK_LOCATION,
    ADD_ADDRESS
}
