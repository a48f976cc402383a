package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The restaurant header that the cart shows above its rows: its title and subtitle, its button
 * (with the icon after it), the icon on its left, the buttons and icons on its right, its
 * background colour and image, the toggle between the cart's modes ([toggleButton]) and the header's
 * rows ([items]).
 */
class CartResHeader(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("button")
    val button: ButtonData? = null,
    @SerializedName("button_suffix_icon")
    val buttonSuffixIcon: IconData? = null,
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,
    @SerializedName("right_buttons")
    val rightButtons: List<RightButton>? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @SerializedName("right_icons")
    val rightIcons: List<IconData>? = null,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @SerializedName("toggle_button")
    val toggleButton: BottomStickySnippetData.FilterRadioSnippetData? = null,
    /** The header's rows; the first one is the cart's header row. */
    @SerializedName("items")
    val items: List<CartHeaderItemData>? = null
) : Serializable {

    /** The restaurant's rating snippets, shown in the header. */
    @SerializedName("rating_snippets")
    var ratingSnippets: List<SnippetResponseData>? = null

    /** Whether the header shows its right buttons (not while the cart shows its header separately). */
    var shouldShowRightButtons: Boolean = true

    /**
     * The header the cart page shows of a server header: its title and subtitle, its bottom button
     * and that button's icon, its left icon, the [rightButtons] it shows (null: none), its
     * background, rating snippets, whether it shows its right buttons, its toggle and right icons.
     */
    constructor(
        title: TextData?,
        subtitle: TextData?,
        bottomButton: ButtonData?,
        buttonSuffixIcon: IconData?,
        leftIcon: IconData?,
        rightButtons: List<RightButton>?,
        bgColor: ColorData?,
        bgImage: ImageData?,
        ratingSnippets: List<SnippetResponseData>?,
        shouldShowRightButtons: Boolean,
        toggleButton: BottomStickySnippetData.FilterRadioSnippetData?,
        rightIcons: List<IconData>?
    ) : this(
        title = title, subtitle = subtitle, buttonSuffixIcon = buttonSuffixIcon, leftIcon = leftIcon,
        rightButtons = rightButtons, bgColor = bgColor, bgImage = bgImage, rightIcons = rightIcons,
        bottomButton = bottomButton, toggleButton = toggleButton
    ) {
        this.ratingSnippets = ratingSnippets
        this.shouldShowRightButtons = shouldShowRightButtons
    }

    /** A button on the header's right: its text and look, and the offer category it opens ([buttonType]). */
    class RightButton(
        @SerializedName("type")
        val buttonType: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("color")
        val color: ColorData? = null,
        @SerializedName("prefix_icon")
        val prefixIcon: IconData? = null,
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        val borderColor: ColorData? = null
    ) : Serializable
}
