package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A form's checkbox field from the server; [id] keys its value in the form. Ticking or unticking
 * it runs [checkedClickAction] or [uncheckedClickAction]; [userInteracted] tells a user's change
 * from the state it was shown with.
 */
class CheckBoxModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("is_checked")
    var checked: Boolean = false,
    @SerializedName("checked_click_action")
    val checkedClickAction: ActionItemData? = null,
    @SerializedName("unchecked_click_action")
    val uncheckedClickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData, Serializable {
    var userInteracted: Boolean = false

    /** The same as [checked]. */
    val isChecked: Boolean get() = checked
}
