package com.zomato.reviewsFeed.chooserestaurant

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant row of the picker; a tap on it goes to its [viewModel]'s listener. */
class ChooseRestaurantItemInteractionImpl(val viewModel: ItemViewModel) {
    /** The row's [item] and who hears of its taps. */
    class ItemViewModel(val item: Item, var listener: Any? = null)

    class Item(val restaurant: Restaurant)

    /** A restaurant as the picker lists it, with the user's own rating and review of it. */
    class Restaurant(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("rating_user")
        val rating_user: Float = 0f,
        @SerializedName("my_review_id")
        val myReviewId: Int = 0
    ) : Serializable
}
