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

    /** Whether the animation repeats (false: it plays once). */
    @SerializedName("repeat")
    var repeat: Boolean? = null

    /** Whether the animation plays (false: it shows its last frame). */
    @SerializedName("animate")
    var animate: Boolean? = null

    /** The animation's width over its height (1 when either is unknown). */
    val heightRatio: Double
        get() {
            val w = width ?: return 1.0
            val h = height?.takeIf { it > 0 } ?: return 1.0
            return w / h
        }

    /** Set once its impression has been tracked, so it is tracked once. */
    @Transient
    var isTracked: Boolean = false
}
