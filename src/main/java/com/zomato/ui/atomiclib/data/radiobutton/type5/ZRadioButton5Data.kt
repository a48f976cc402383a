package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A radio button (type 5): its id and the action its tap runs. */
class ZRadioButton5Data(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
