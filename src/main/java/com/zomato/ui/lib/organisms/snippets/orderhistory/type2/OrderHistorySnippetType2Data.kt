package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A past order: its restaurant header, the ordered items, and the rating, texts and buttons below. */
class OrderHistorySnippetType2Data(
    @SerializedName("top_container")
    val topContainer: OrderHistoryType2TopContainer? = null,
    @SerializedName("items")
    val items: List<OrderHistoryType2ItemData>? = null,
    @SerializedName("bottom_container")
    val bottomContainer: OrderHistoryType2BottomContainer? = null
) : UniversalRvData, Serializable {
    /** Set once the impression is tracked, so it is tracked once. */
    @Transient
    var isTracked: Boolean = false
}

/** The header: restaurant image and titles, the order's tag, its right button and image tags. */
class OrderHistoryType2TopContainer(
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("separator") val topContainerSeparator: SnippetConfigSeparator? = null,
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("subtitle") val subtitleData: TextData? = null,
    @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @SerializedName("tag") val tag: TagData? = null,
    @SerializedName("right_title") val rightTitleData: TextData? = null,
    @SerializedName("left_title") val leftTitleData: TextData? = null,
    @SerializedName("image") val imageData: ImageData? = null,
    @SerializedName("secondary_image") val secondaryImageData: ImageData? = null,
    @SerializedName("right_button") val rightButton: ButtonData? = null,
    @SerializedName("image_tag") val imageTag: ImageData? = null,
    @SerializedName("image_tag2") val imageTag2: ImageData? = null
) : Serializable

/** One ordered item: its text, its image and what a tap on it does. */
class OrderHistoryType2ItemData(
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("image") val imageData: ImageData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable

/** The part under the items: texts, the rating row, gradient banner and buttons. */
class OrderHistoryType2BottomContainer(
    @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @SerializedName("rating_container") val ratingContainer: OrderHistoryType2RatingContainer? = null,
    @SerializedName("rating_container_v2") val ratingContainerV2: OrderHistoryType2RatingContainer? = null,
    @SerializedName("buttons") val buttons: List<ButtonData>? = null,
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("subtitle") val subtitleData: TextData? = null,
    @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @SerializedName("subtitle2_prefix_icon") val subtitle2PrefixIconData: IconData? = null,
    @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") val subTitle4Data: TextData? = null,
    @SerializedName("subtitle4_icon") val subtitle4IconData: IconData? = null,
    @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @SerializedName("gradient") val gradientColorData: GradientColorData? = null
) : Serializable

/**
 * The rating row: its title, the given rating, a rating snippet shown instead of stars, the
 * actions a rating runs and the button shown under it (kept here once shown).
 */
class OrderHistoryType2RatingContainer(
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("rating_snippet") val ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bottom_button") private var button: ButtonData? = null,
    @SerializedName("is_bottom_button_visible") private var bottomButtonVisible: Boolean? = null
) : Serializable {

    val bottomButton: ButtonData?
        get() = button

    val isBottomButtonVisible: Boolean?
        get() = bottomButtonVisible

    fun setBottomButton(buttonData: ButtonData?) {
        button = buttonData
    }

    fun setBottomButtonVisible(visible: Boolean) {
        bottomButtonVisible = visible
    }
}
