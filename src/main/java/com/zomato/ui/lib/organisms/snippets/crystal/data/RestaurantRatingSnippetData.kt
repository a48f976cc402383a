package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The order-tracking snippet where the user rates the restaurant: its [rating]. */
class RestaurantRatingSnippetData(
    @SerializedName("rating")
    val rating: Rating? = null,
) : Serializable {

    /** The stars given ([currentValue]; null before any). */
    class Rating(
        @SerializedName("value")
        var currentValue: Int? = null,
    ) : Serializable {
        fun setValue(value: Int?) {
            currentValue = value
        }
    }
}
