package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A generic listing page's response: its result snippets in order.
 */
class GenericListingResponse(
    @SerializedName("results")
    val results: List<Any?>? = null
) : Serializable
