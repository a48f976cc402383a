package com.zomato.ui.android.restaurantCarousel

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/**
 * One page of a restaurant's photo carousel: a "clickable_photo" ([photo]) or "media" ([video]);
 * [isTracked] is set once its impression was sent.
 */
class CarouselViewEntity(
    @SerializedName("type") var type: String? = null,
    @SerializedName("photo") var photo: ZPhotoDetails? = null,
    @SerializedName("video") var video: NetworkVideoData? = null,
    @Transient var isTracked: Boolean = false
) : Serializable
