package com.library.zomato.ordering.searchv14.tracking

import android.view.View
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The search v14 page's tracking: the same events as [SearchTracker]. */
object SearchV14Tracking {
    @JvmStatic
    fun trackTagClicked(tag: TagData, adapter: UniversalAdapter?, container: View?) = SearchTracker.trackTagClicked(tag, adapter, container)
}
