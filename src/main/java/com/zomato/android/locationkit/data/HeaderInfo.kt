package com.zomato.android.locationkit.data

import java.io.Serializable

/** The info shown above the map of the confirm-location screen. */
class HeaderInfo : Serializable
