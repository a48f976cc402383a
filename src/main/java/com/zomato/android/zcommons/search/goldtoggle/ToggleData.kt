package com.zomato.android.zcommons.search.goldtoggle

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gold toggle of a search page: its [title] and whether it is on. */
class ToggleData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,
    @SerializedName("click_action")
    private val toggleClickAction: ActionItemData? = null
) : Serializable {
    /** What tapping the toggle does; a toggle without one is not shown. */
    fun getClickAction(): ActionItemData? = toggleClickAction
}
