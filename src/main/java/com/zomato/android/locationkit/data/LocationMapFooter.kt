package com.zomato.android.locationkit.data

import java.io.Serializable

/** The footer under the confirm-location map: its button. */
class LocationMapFooter : Serializable
