package com.application.zomato.search.events.model

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData
import com.zomato.ui.android.mvvm.recyclerview.DataIdProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One event of the events page: its title, subtitle (when and where) and what a tap on it opens. */
class EventRvData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : RecyclerViewItemData(), UniversalRvData, DataIdProvider, Serializable {
    override val type: Int
        get() = TYPE_EVENT

    override val dataId: String?
        get() = id

    companion object {
        /** The row types of the events page's list. */
        const val TYPE_CTL = 1
        const val TYPE_HEADER = 2
        const val TYPE_EVENT = 3
        const val TYPE_FOOTER_OVERLAY = 4
    }
}
