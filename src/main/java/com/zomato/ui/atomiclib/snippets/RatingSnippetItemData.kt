package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A rating shown as a snippet: its kind ([type], e.g. "text") and that kind's data. */
class RatingSnippetItemData(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("data")
    val ratingData: Any? = null
) : Serializable
