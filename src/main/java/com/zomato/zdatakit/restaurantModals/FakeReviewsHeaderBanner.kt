package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The banner over a restaurant's photos: its texts, image and colours (hex strings such as "#cb202d"). */
class FakeReviewsHeaderBanner(
    @SerializedName("title") var title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("bg_color") var backgroundColor: String? = null,
    @SerializedName("title_color") var titleColor: String? = null,
    @SerializedName("subtitle_color") var subtitleColor: String? = null
) : Serializable
