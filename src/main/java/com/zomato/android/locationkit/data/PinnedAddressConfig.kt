package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How many of the user's addresses stay pinned at the top of the location search. */
class PinnedAddressConfig(
    @SerializedName("max_pinned_addresses") @Expose val maxPinnedAddresses: Int? = null
) : Serializable
