package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant photo: its image url. */
class ZPhotoDetails(
    @SerializedName("url") var url: String? = null
) : Serializable
