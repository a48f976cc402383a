package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button of a cart row, with the type of its action. */
class ButtonDataWithActionType(
    @SerializedName("action_type")
    val actionType: String? = null
) : ButtonData()
