/*
 * Holds a two-state button's server data: one button for each state, the action run on a click,
 * and isSelected, which is a var so the state can flip in place on the same object.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A button that switches between two states; its taps may be left untracked. */
class ToggleButtonData(
    @SerializedName("disable_click_tracking")
    val shouldDisableClickTracking: Boolean? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,
    @SerializedName("selected_button")
    val selectedButton: ButtonData? = null,
    @SerializedName("unselected_button")
    val unselectedButton: ButtonData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable {
    /**
     * Null and false both read as false, so tracking stays on unless the server sends true.
     */
    fun disableClickTracking(): Boolean = shouldDisableClickTracking == true
}
