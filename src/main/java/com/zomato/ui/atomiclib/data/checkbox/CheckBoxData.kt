package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A server checkbox: its label, whether it is ticked, whether the user may change it, and the
 * action a tap on it runs.
 */
class CheckBoxData(
    @SerializedName("text")
    @Expose
    val text: TextData? = null,
    @SerializedName("is_checked")
    @Expose
    private var checked: Boolean? = null,
    @SerializedName("is_disabled")
    @Expose
    val isDisabled: Boolean? = null
) : Serializable {

    @SerializedName("click_action")
    @Expose
    var clickActionData: ActionItemData? = null

    /** The colour of the box when ticked. */
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    /** The colour of the box when ticked (the same as [bgColor]). */
    val color: ColorData?
        get() = bgColor

    val isChecked: Boolean?
        get() = checked

    fun setChecked(isChecked: Boolean?) {
        checked = isChecked
    }
}
