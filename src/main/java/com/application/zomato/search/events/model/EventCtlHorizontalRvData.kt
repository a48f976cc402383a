package com.application.zomato.search.events.model

import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData
import com.zomato.ui.android.mvvm.recyclerview.DataIdProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The events page's row of featured events ([items]), side by side. */
class EventCtlHorizontalRvData(val items: List<EventRvData>) : RecyclerViewItemData(), UniversalRvData, DataIdProvider {
    override val type: Int
        get() = EventRvData.TYPE_CTL

    /** The row is the same while it shows the same events. */
    override val dataId: String
        get() = items.joinToString(",") { it.id.orEmpty() }
}
