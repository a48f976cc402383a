package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tag that the user can pick while writing a review. */
class ReviewTagItemData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null
) : Serializable
