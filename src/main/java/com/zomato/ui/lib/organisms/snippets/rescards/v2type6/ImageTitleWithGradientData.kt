package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An image and title on a gradient, as a restaurant card's item, with its button. */
class ImageTitleWithGradientData(
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable
