package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A button row sent by the server: its tap runs [action]; [identifier] names what kind of button it
 * is; [isEnabled] whether it can be tapped (null: yes); [buttonColor], [gravity] and [suffixIcon] how it
 * looks (its colour, where its text sits, the icon after its text).
 */
data class ZButtonItemData(
    @SerializedName("click_action") val action: ActionItemData? = null,
    @SerializedName("identifier") val identifier: ZButtonItemDataIdentifier? = null,
    @SerializedName("is_enabled") var isEnabled: Boolean? = null,
    @SerializedName("color") var buttonColor: ColorData? = null,
    @SerializedName("gravity") var gravity: Int? = null,
    @SerializedName("suffix_icon") var suffixIcon: IconData? = null
)
