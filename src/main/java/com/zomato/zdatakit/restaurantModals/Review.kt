/*
 * Holds a restaurant review. Only id is read by Gson through an annotation. The text, rating,
 * tags, photos, user and other ids sit in private fields that are reached through plain setters
 * and getters.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.data.user.User
import java.io.Serializable

/** A user's review of a restaurant, as the server sends it. */
class Review(
    @SerializedName("id")
    val id: String? = null
) : Serializable {
    private var reviewText: String? = null
    private var reviewTagMap: Map<Int, String>? = null
    /**
     * The rating, the numeric review id and the timestamp stay at zero until their setters run.
     */
    private var rating = 0f
    private var reviewId = 0
    private var reviewUUId: String? = null
    private var reviewTimeFriendly: String? = null
    private var timestamp = 0L
    private var reviewTags: List<String>? = null
    private var experience: String? = null
    private var ratingId: String? = null
    /**
     * This field holds the same ArrayList that is passed to setPhotos, not a copy of it.
     */
    private var photos: ArrayList<ZPhotoDetails>? = null
    private var user: User? = null

    fun setReviewText(text: String?) { reviewText = text }
    fun getReviewText() = reviewText
    fun setReviewTagMap(map: Map<Int, String>?) { reviewTagMap = map }
    fun getReviewTagMap() = reviewTagMap
    fun setRating(value: Float) { rating = value }
    fun getRating() = rating
    fun setReviewId(id: Int) { reviewId = id }
    fun getReviewId() = reviewId
    fun setReviewUUId(id: String?) { reviewUUId = id }
    fun getReviewUUId() = reviewUUId
    /**
     * reviewTimeFriendly, timestamp, photos and user have setters but no getters here, so this
     * class can write them but cannot read them back.
     */
    fun setReviewTimeFriendly(time: String?) { reviewTimeFriendly = time }
    fun setTimestamp(millis: Long) { timestamp = millis }
    fun setReviewTags(tags: List<String>?) { reviewTags = tags }
    fun getReviewTags() = reviewTags
    fun setExperience(value: String?) { experience = value }
    fun getExperience() = experience
    fun setRatingId(id: String?) { ratingId = id }
    fun getRatingId() = ratingId
    fun setPhotos(list: ArrayList<ZPhotoDetails>?) { photos = list }
    fun setUser(value: User?) { user = value }
}
