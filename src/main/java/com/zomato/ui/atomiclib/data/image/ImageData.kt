package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An image shown by a snippet: where it is loaded from and what a tap on it does. */
open class ImageData(
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
) : Serializable {
    /** An image of [url] shown [width] x [height] dp. */
    constructor(url: String?, width: Int?, height: Int?) : this(url) {
        this.width = width
        this.height = height
    }


    /** Width in dp; null keeps the view's own. */
    @SerializedName("width")
    @Expose
    var width: Int? = null

    /** Height in dp; null keeps the view's own. */
    @SerializedName("height")
    @Expose
    var height: Int? = null

    /** Width over height of the image; null when the server gives none. */
    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: Float? = null

    /** How the image fills its view; null leaves it to the screen. */
    @SerializedName("scale_type")
    @Expose
    var scaleType: ScaleType? = null

    /** An animation shown instead of the still image. */
    @SerializedName("animation_data")
    @Expose
    var animationData: AnimationData? = null

    /** An animation played over the image. */
    @SerializedName("overlay_animation")
    @Expose
    var overlayAnimation: AnimationData? = null

    /** How far the image is shifted, as a fraction of its own size (e.g. vertical 0.1: a tenth of its height). */
    @SerializedName("image_offset_ratio")
    @Expose
    var imageOffsetRatio: ImageOffsetRatio? = null

    class ImageOffsetRatio(@SerializedName("vertical") val vertical: Float? = null) : Serializable

    /** The border drawn around the image. */
    @SerializedName("border")
    @Expose
    var border: Border? = null

    /** The image's shape (ROUNDED: rounded corners). */
    @SerializedName("type")
    @Expose
    var type: ImageType? = null

    /** An image's border: its [width] in dp and its [color]. */
    class Border(
        @SerializedName("width")
        val width: Float? = null,
        @SerializedName("color")
        val color: ColorData? = null
    ) : Serializable

    enum class ImageType { @SerializedName("rounded") ROUNDED, @SerializedName("circle") CIRCLE, @SerializedName("rectangle") RECTANGLE }

    /** The colour shown while the image loads. */
    @SerializedName("placeholder_color")
    @Expose
    var placeHolderColor: ColorData? = null

    /** How the image fades in once loaded. */
    @SerializedName("cross_fade_config")
    @Expose
    var crossFadeConfig: CrossFadeConfig? = null
}
