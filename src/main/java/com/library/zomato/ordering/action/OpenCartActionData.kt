package com.library.zomato.ordering.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** An action that opens the restaurant's menu with its cart open, scrolled to the item [itemId] when given. */
class OpenCartActionData(
    @SerializedName("res_id")
    val resId: Int? = null,
    @SerializedName("item_id")
    val itemId: String? = null
) : ActionData
