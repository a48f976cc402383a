package com.application.zomato.user.cover.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cover photos the user can pick from, as the server sends them. */
class CoverPhotosResponse(
    @SerializedName("cover_photos")
    val coverPhotos: List<CoverPhoto>? = null
) : Serializable {

    /** A cover photo: its id, its image's url and whether it is the user's cover now. */
    class CoverPhoto(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("is_set")
        val isSet: Boolean? = null
    ) : Serializable
}
