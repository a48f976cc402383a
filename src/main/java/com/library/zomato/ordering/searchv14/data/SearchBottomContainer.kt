package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The search page's bottom bar: its gradient, the image on top, its title and its button. */
class SearchBottomContainer(
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,
    @SerializedName("top_image")
    val topImage: ImageData? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("button")
    val button: ButtonData? = null,
) : Serializable
