package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The server's answer to a masked call: the [maskedNumber] to dial instead of the real one. */
class MaskedNumberApiResponse(
    @SerializedName("masked_number")
    @Expose
    val maskedNumber: String? = null
)
