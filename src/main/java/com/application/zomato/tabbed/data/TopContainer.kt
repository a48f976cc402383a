package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The banner at the top of the drawer's header: a tap runs its action; its right icon runs its own or closes it. */
class TopContainer(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("right_icon")
    val rightIcon: IconData? = null
) : Serializable
