package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The card about what a review is of: its title and image on the [bgGradient] background. */
class ReviewAboutData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null
) : Serializable
