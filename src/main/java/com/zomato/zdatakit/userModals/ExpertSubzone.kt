package com.zomato.zdatakit.userModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user who is an expert of a locality: the user, the locality, and the user's reviews and photos there. */
class ExpertSubzone(
    @SerializedName("user")
    val user: UserCompact = UserCompact(),
    @SerializedName("subzone_name")
    val subzoneName: String? = null,
    @SerializedName("subzone_id")
    val subzoneId: Int = 0,
    @SerializedName("user_id")
    val userId: Int = 0,
    @SerializedName("unique_hash")
    val uniqueHash: String? = null,
    @SerializedName("reviews_count")
    val reviewsCount: Int = 0,
    @SerializedName("stats_string")
    val statsString: String? = null,
    @SerializedName("photos")
    val photos: ArrayList<String>? = null,
    @SerializedName("num_photos")
    val numPhotos: Int = 0
) : Serializable
