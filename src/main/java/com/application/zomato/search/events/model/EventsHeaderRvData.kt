/*
 * A header row for the events list. Its type gives it a single text view in the adapter.
 */
package com.application.zomato.search.events.model

import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The events page's header row: its [headerData] text. */
class EventsHeaderRvData(val headerData: TextData?) : RecyclerViewItemData(), UniversalRvData {
    /**
     * TYPE_HEADER matches the adapter's default branch, which makes a ZTextView.
     */
    override val type: Int
        get() = EventRvData.TYPE_HEADER
}
