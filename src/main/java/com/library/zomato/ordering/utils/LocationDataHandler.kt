package com.library.zomato.ordering.utils

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig

/** A screen that opens the location pages for its page (the delivery address of the order). */
interface LocationDataHandler {
    fun openLocationSearch()
    fun openLocationSearchWithConfig(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig)
    fun openNewUserLocation(newUserLocationInitConfig: NewUserLocationInitConfig)
}
