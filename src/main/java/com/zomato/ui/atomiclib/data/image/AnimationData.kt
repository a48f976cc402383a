package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A Lottie animation of the server: where its JSON is loaded from (or the bundled [imageName]),
 * its size in dp and how often it repeats (-1 or null: forever where the caller says so).
 */
class AnimationData(
    @SerializedName("url")
    val url: String? = null
) : Serializable {

    @SerializedName("image_name")
    var imageName: String? = null

    @SerializedName("width")
    var width: Double? = null

    @SerializedName("height")
    var height: Double? = null

    @SerializedName("repeat_count")
    var repeatCount: Int? = null

    /** Set once its impression has been tracked, so it is tracked once. */
    @Transient
    var isTracked: Boolean = false
}
