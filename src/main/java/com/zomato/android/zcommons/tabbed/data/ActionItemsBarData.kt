package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of action icons (share, bookmark …) at the top of a page. */
class ActionItemsBarData(
    @SerializedName("items")
    val actionItemsData: List<ActionItem>? = null
) : UniversalRvData, Serializable {

    /** One icon of the bar and what tapping it does. */
    class ActionItem(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
