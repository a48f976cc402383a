package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** The server's guess of the user's address at a point, and the location it stands at. */
class PredictedAddressResponse(
    @SerializedName("address")
    val address: UserAddress? = null,
    @SerializedName("predicted_location")
    val predictedLocation: ZomatoLocation? = null
) : Serializable
