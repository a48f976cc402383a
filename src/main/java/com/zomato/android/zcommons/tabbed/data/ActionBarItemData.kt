package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An item of an action bar: title, icon and the action a tap runs.
 */
class ActionBarItemData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("icon")
    val iconData: IconData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
