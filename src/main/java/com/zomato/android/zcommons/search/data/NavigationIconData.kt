package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * An icon of a search page's top bar: its icon font [code], colours, and what a tap does; with
 * [shouldChangeColorOnScroll] it takes the bar's colour as the page scrolls.
 */
class NavigationIconData : Serializable {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("color")
    var color: ColorData? = null

    @SerializedName("bg_color")
    var bgColor: ColorData? = null

    @SerializedName("border_color")
    var border: ColorData? = null

    @SerializedName("should_change_color_on_scroll")
    var shouldChangeColorOnScroll: Boolean? = null

    /** The icon shows only once the page has scrolled. */
    @SerializedName("should_show_icon_on_scroll")
    var shouldShowIconOnScroll: Boolean? = null

    @SerializedName("click_action")
    var clickAction: ActionItemData? = null
}
