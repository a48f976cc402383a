package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A "dismiss_page" action's data: whether it closes the top page of the back stack. */
class DismissActionItemData(
    @SerializedName("dismiss_in_backstack")
    val dismissInBackstack: Boolean? = null
) : Serializable
