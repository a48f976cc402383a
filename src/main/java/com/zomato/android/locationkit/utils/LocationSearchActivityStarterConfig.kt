package com.zomato.android.locationkit.utils

import java.io.Serializable

/**
 * How the location search (or the address editor it leads to) is opened: the model of the
 * add-address form to update, and whether the current location is fetched again on opening.
 */
data class LocationSearchActivityStarterConfig(
    val addAddressModel: Serializable? = null,
    val forceRefresh: Boolean = false
) : Serializable
