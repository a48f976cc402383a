package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Opens a restaurant's photo gallery at [photoPosition] of [totalPhotoCount], over the photos [photosId]. */
class ResPhotoGalleryActionData(
    @SerializedName("res_id")
    val resId: Int? = null,
    @SerializedName("res_name")
    val resName: String? = null,
    @SerializedName("photo_position")
    val photoPosition: Int? = null,
    @SerializedName("total_photo_count")
    val totalPhotoCount: Int? = null,
    @SerializedName("photos_id")
    val photosId: List<String>? = null
) : Serializable
