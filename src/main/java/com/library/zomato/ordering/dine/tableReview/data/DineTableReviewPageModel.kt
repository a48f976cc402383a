package com.library.zomato.ordering.dine.tableReview.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/**
 * What the table review page shows next: its overlay, its tabs, the row changes of each tab (by
 * the tab's id: each change is a row's position and its payload) and its action strip. Each
 * part is applied only when its update flag is set.
 */
class DineTableReviewPageModel(
    private val updateNitroOverlay: Boolean = false,
    private val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    private val updateTabDataList: Boolean = false,
    private val tabDataList: List<DineTableReviewTabData> = emptyList(),
    tabRvPayloads: Map<String, List<Pair<Int, Any>>> = emptyMap(),
    private val updateActionStrip: Boolean = false,
    private val actionStripData: List<ZV2ImageTextSnippetDataType7>? = null
) {
    private val tabRvPayloads = LinkedHashMap(tabRvPayloads)

    fun getUpdateNitroOverlay(): Boolean = updateNitroOverlay

    fun getNitroOverlayData(): NitroOverlayData = nitroOverlayData

    fun getUpdateTabDataList(): Boolean = updateTabDataList

    fun getTabDataList(): List<DineTableReviewTabData> = tabDataList

    /** The row changes not yet applied, by tab id (a copy, so that they may be consumed while read). */
    fun getTabRvPayloads(): Map<String, List<Pair<Int, Any>>> = LinkedHashMap(tabRvPayloads)

    /** The row changes were applied: they are not applied again. */
    fun tabRvPayloadsConsumed() {
        tabRvPayloads.clear()
    }

    fun getUpdateActionStrip(): Boolean = updateActionStrip

    fun getActionStripData(): List<ZV2ImageTextSnippetDataType7>? = actionStripData
}
