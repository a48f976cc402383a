package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/** The view model of a saved location's row in the location search. */
class LocationItemVM(val locationItemData: LocationItemData)
