package com.library.zomato.ordering.searchv14.tracking

import android.view.View
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The search pages' tracking. */
object SearchTracker {
    /** A tap on a list's floating tag (e.g. "back to top"), with the number of rows the list holds. */
    @JvmStatic
    fun trackTagClicked(tag: TagData, adapter: UniversalAdapter?, container: View?) {
        AtomicInit.providerHolder?.trackingProvider?.trackClick(tag, mapOf("item_count" to (adapter?.itemCount ?: 0).toString()))
    }

    /**
     * A search page drew its results ([data]): the page it was opened from ([source]), the
     * search's id and its keyword go with them.
     */
    @JvmStatic
    fun trackSearchResultRendered(source: Any?, searchId: String?, keyword: String?, data: Any?) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(
            data, "search_result_rendered",
            mapOf("source" to source?.toString(), "search_id" to searchId, "keyword" to keyword)
        )
    }
}
