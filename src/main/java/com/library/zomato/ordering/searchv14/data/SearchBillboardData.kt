package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The billboard on top of a search page: an image, an animation or a media item, with its title,
 * subtitle and background, what a tap does, the overlay at its bottom, an animated button and a
 * header list under it.
 */
class SearchBillboardData(
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("media")
    val media: Media? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("overlay_data")
    val overlayData: Overlay? = null,
    @SerializedName("bottom_animated_button")
    val bottomAnimatedButton: ActionItemData? = null,
    @SerializedName("header_item")
    val headerItem: SnippetResponseData? = null
) : Serializable {

    /** The billboard's media: an image or a video ([mediaData]). */
    class Media(
        @SerializedName("data")
        val mediaData: Serializable? = null
    ) : Serializable

    /** The text and image at the billboard's bottom start, and how they are aligned. */
    class Overlay(
        @SerializedName("bottom_start_image")
        val bottomStartImage: ImageData? = null,
        @SerializedName("bottom_start_title")
        val bottomStartTitle: TextData? = null,
        @SerializedName("bottom_start_subtitle1")
        val bottomStartSubtitle1: TextData? = null,
        @SerializedName("alignment")
        val alignment: String? = null
    ) : Serializable
}
