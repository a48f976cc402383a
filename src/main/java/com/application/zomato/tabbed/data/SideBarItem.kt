package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One of the quick items at the top of the side drawer.
 */
class SideBarItem(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("icon")
    val iconData: IconData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
