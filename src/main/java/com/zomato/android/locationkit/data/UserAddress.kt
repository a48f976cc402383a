package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An address that the user saved: its id, its tag ("Home", "Work" …), its text and its coordinates. */
class UserAddress(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("alias") @Expose val alias: String? = null,
    @SerializedName("display_address") @Expose val displayAddress: String? = null,
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null
) : Serializable
