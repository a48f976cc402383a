package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The note under the confirm-location map (e.g. why the pin is far from the user), as the server sends it. */
class LocationMapFooter(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
) : Serializable
