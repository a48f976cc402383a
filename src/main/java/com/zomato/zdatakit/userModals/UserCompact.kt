package com.zomato.zdatakit.userModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The short form of a user: name, picture, whether the user is verified, and the counts of the
 * user's reviews and followers.
 */
class UserCompact(
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("thumb_image")
    private val thumbImage: String? = null,
    @SerializedName("is_verified")
    val isVerifiedUser: Boolean = false,
    @SerializedName("reviews_count")
    private val reviewsCount: Int = 0,
    @SerializedName("followers_count")
    private val followersCount: Int = 0
) : Serializable {
    fun get_name(): String? = name
    fun get_thumb_image(): String? = thumbImage
    fun getReviewsCount(): Int = reviewsCount
    fun getFollowersCount(): Int = followersCount
}
