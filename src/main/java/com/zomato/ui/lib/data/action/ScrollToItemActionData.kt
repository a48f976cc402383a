package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The action that scrolls a list to the row with [id]; [actionConsumed] once it did. */
class ScrollToItemActionData(
    @SerializedName("id")
    val id: String? = null,
) : Serializable {
    var actionConsumed: Boolean = false
}
