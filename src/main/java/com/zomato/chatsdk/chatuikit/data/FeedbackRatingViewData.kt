package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** One choice of the chat's feedback rating: the image it shows when [selected] and when not. */
class FeedbackRatingViewData(
    @SerializedName("selected_image")
    val selectedData: ImageData? = null,
    @SerializedName("unselected_image")
    val unSelectedData: ImageData? = null,
    @SerializedName("rating_name")
    val ratingName: String? = null,
    @SerializedName("is_selected")
    var selected: Boolean = false
) : Serializable
