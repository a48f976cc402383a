package com.zomato.android.locationkit.utils

import java.io.Serializable

/** How the location search screen is opened. */
class LocationSearchActivityStarterConfig : Serializable
