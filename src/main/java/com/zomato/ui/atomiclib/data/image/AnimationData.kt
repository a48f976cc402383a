package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A Lottie animation of the server: where its JSON is loaded from. */
class AnimationData(
    @SerializedName("url")
    val url: String? = null
) : Serializable
