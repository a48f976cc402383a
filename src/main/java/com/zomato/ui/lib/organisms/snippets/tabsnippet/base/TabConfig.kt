package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * How a tab snippet behaves on its list: it sticks to the top on scroll, a tab change reloads the
 * rows below it, and its rail's height ([tabHeight], px; -2 wraps its tabs); the colours of its
 * selected and unselected tabs' titles.
 */
class TabConfig(
    @SerializedName("should_stick_to_top_on_scroll")
    val shouldStickToTopOnScroll: Boolean? = null,
    @SerializedName("reload_data_below_tab_rail")
    val reloadDataBelowTabRail: Boolean? = null,
    @SerializedName("tab_height")
    val tabHeight: Int? = null,
    @SerializedName("selected_text_color")
    val selectedTextColor: ColorData? = null,
    @SerializedName("unselected_text_color")
    val unselectedTextColor: ColorData? = null,
) : Serializable
