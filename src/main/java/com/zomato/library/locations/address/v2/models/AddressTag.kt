package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tag an address can be saved under ("Home", "Work" …); a [default] tag is the "Other" kind
 * whose name the user types in.
 */
data class AddressTag(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("is_default") @Expose val default: Boolean = false
) : Serializable
