package com.daldelia.quickdelivery.ui.screens.searchListing.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A search the user made in the quick-delivery search: what it shows as ([displayName]) and when it was made ([timestamp], ms). */
class RecentSearches(
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null
) : Serializable
