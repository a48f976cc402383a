package com.library.zomato.ordering.searchv14.filterv14

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import java.lang.reflect.Type

/**
 * The sticky header of the search page: once the list is scrolled past its first rail (a tab
 * rail that sticks to the top), the header shows the rail's views over the list.
 */
class SearchStickyHeaderLogicHandler {

    /** True when [tabData] has no tab picked or its first tab is the picked one. */
    fun isDefaultTabSelected(tabData: BaseTabSnippet?): Boolean {
        val items = tabData?.items.orEmpty()
        val selected = items.indexOfFirst { it.isSelected == true }
        return selected <= 0
    }

    /**
     * Shows [headerLayout] with [stickyViews] (and [offerTabSnippet]) while the list's first
     * visible row [lastPosition] is at or past the first sticky rail of [adapter]; [placeholderView]
     * keeps the header's place. On the first update ([isInit]) the action of each rail's data type
     * ([actionHandlers]) runs; [hashMapModal] holds the page's params for those actions.
     */
    fun updateStickyHeader(
        headerLayout: View?,
        adapter: UniversalAdapter,
        stickyViews: List<View>,
        actionHandlers: HashMap<Type, () -> Unit>,
        isInit: Boolean,
        hashMapModal: HashMap<String, Any?>?,
        offerTabSnippet: ZTabSnippetType5?,
        placeholderView: View?,
        lastPosition: Int,
    ) {
        val railIndex = adapter.items.indexOfFirst { (it as? BaseTabSnippet)?.tabConfig?.shouldStickToTopOnScroll == true }
        val show = railIndex != -1 && lastPosition >= railIndex
        val visibility = if (show) View.VISIBLE else View.GONE
        headerLayout?.visibility = visibility
        placeholderView?.visibility = visibility
        offerTabSnippet?.visibility = visibility
        stickyViews.forEach { it.visibility = visibility }
        if (isInit && railIndex != -1) {
            adapter.items[railIndex]?.let { rail -> actionHandlers[rail.javaClass]?.invoke() }
        }
    }

    /**
     * The home list's form: [searchHeaderList] are the sticky views it has (missing ones skipped),
     * [data2] its second offer tabs and [emptyStateView] the header's placeholder, shown only when
     * [shouldShowHeader]; [modalMap] and the applied [filterInfo] are the params the rails' actions
     * get, and [forceUpdate] runs those actions again.
     */
    fun updateStickyHeader(
        spaceProvider: View?,
        adapter: UniversalAdapter,
        searchHeaderList: List<View?>,
        modalMap: HashMap<String, Any?>?,
        forceUpdate: Boolean,
        data2: ZTabSnippetType5?,
        emptyStateView: View?,
        position: Int,
        shouldShowHeader: Boolean,
        filterInfo: Any?,
    ) {
        val params = HashMap<String, Any?>(modalMap ?: emptyMap()).also { it["filter_info"] = filterInfo }
        updateStickyHeader(
            spaceProvider, adapter, searchHeaderList.filterNotNull(), HashMap(), forceUpdate, params, data2,
            emptyStateView, if (shouldShowHeader) position else -1,
        )
    }
}
