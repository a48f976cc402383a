package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the search page hands the auto-suggestion screen about its top bar: its right icons and its
 * tap's action; and the bar's look as the server sends it (colours, left icon, back button, title,
 * subtitle, background image or gradient, and which of its parts hide).
 */
class AutoSuggestionStateProviderData(
    @SerializedName("right_icons")
    val rightIcons: List<NavigationIconData?>? = null,
    @SerializedName("click_action")
    private val headerClickAction: ActionItemData? = null,
    @SerializedName("text_color")
    val textColor: ColorData? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("left_icon")
    val leftIcon: NavigationIconData? = null,
    @SerializedName("back_button_config")
    val backButtonConfig: BackButtonConfig? = null,
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("should_hide_underline")
    val shouldHideUnderline: Boolean? = null,
    @SerializedName("should_show_header_on_scroll")
    val shouldShowHeaderOnScroll: Boolean? = null,
    @SerializedName("should_hide_header")
    val shouldHideHeader: Boolean? = null,
    @SerializedName("should_hide_location")
    val shouldHideLocation: Boolean? = null,
    @SerializedName("bg_gradient")
    val bgGradientColor: GradientColorData? = null
) : Serializable {
    /** The bar's back button: its background and icon colours, or hidden; whether its colour follows the scroll. */
    class BackButtonConfig(
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @SerializedName("color")
        val color: ColorData? = null,
        @SerializedName("should_hide_back_button")
        val shouldHideBackButton: Boolean? = null,
        @SerializedName("should_change_color_on_scroll")
        val shouldChangeColorOnScroll: Boolean? = null
    ) : Serializable

    /** What a tap on the top bar does (none: the page handles the tap itself). */
    fun getClickAction(): ActionItemData? = headerClickAction
}
