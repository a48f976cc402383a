package com.zomato.android.locationkit.data

import java.io.Serializable

/** A point of interest shown on the confirm-location map. */
class POIData : Serializable
