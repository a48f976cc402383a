package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The status page's header (from the server): its title and the action a tap on it runs, the back
 * icon, the expanded header (over the list) and the collapsed one (the toolbar), and whether its
 * shimmer sweeps ([shouldAnimate]).
 */
class ZPayDiningStatusPageHeader(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("expanded_header") val expandedHeader: ExpandedHeader? = null,
    @Expose @SerializedName("collapsed_header") val collapsedHeader: CollapsedHeader? = null,
    @Expose @SerializedName("should_animate") val shouldAnimate: Boolean? = null
) : Serializable {

    /** The big header: colour, image, background image, up to five texts, a tag and the bottom block. */
    class ExpandedHeader(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
        @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
        @Expose @SerializedName("tag") val tagData: TagData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null
    ) : Serializable

    /** The toolbar once the header collapsed: colour, title, subtitle and icons. */
    class CollapsedHeader(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("icons") val icons: List<IconData>? = null
    ) : Serializable
}

/** The payment's status (from the server): e.g. "success", "failed", "pending". */
class ZPayDiningStatusData(
    @SerializedName("status") val status: String? = null
) : Serializable
