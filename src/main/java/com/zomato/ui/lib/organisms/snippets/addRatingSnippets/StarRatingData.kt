package com.zomato.ui.lib.organisms.snippets.addRatingSnippets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A row of stars to rate with: the rating picked ([preSelectedRating], null while none is) out of [maxRating]. */
class StarRatingData(
    @SerializedName("pre_selected_rating") var preSelectedRating: Int? = null,
    @SerializedName("max_rating") val maxRating: Int? = null
) : Serializable
