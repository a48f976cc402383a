package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An address that the user saved: its id, its tag ("Home", "Work" …) and its text. */
class UserAddress(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("alias") @Expose val alias: String? = null,
    @SerializedName("display_address") @Expose val displayAddress: String? = null
) : Serializable
