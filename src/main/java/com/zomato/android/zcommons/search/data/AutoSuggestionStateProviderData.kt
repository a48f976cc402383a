package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What the search page hands the auto-suggestion screen about its top bar: its right icons and its tap's action. */
class AutoSuggestionStateProviderData(
    @SerializedName("right_icons")
    val rightIcons: List<NavigationIconData?>? = null,
    @SerializedName("click_action")
    private val headerClickAction: ActionItemData? = null
) : Serializable {
    /** What a tap on the top bar does (none: the page handles the tap itself). */
    fun getClickAction(): ActionItemData? = headerClickAction
}
