package com.zomato.android.locationkit.data

import java.io.Serializable

/** A location that the location search lists and the user can pick. */
class LocationSearchViewData : Serializable
