package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant photo: its image url, its id, and whether the photo still exists. */
class ZPhotoDetails(
    @SerializedName("url") var url: String? = null
) : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("exists")
    var exists: Boolean = false

    @SerializedName("thumb_url")
    private var thumbUrl: String? = null

    fun setThumbUrl(url: String?) { thumbUrl = url }
}
