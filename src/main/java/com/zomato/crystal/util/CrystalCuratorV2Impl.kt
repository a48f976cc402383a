package com.zomato.crystal.util

import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.crystal.data.BlockerItem
import com.zomato.crystal.data.MastHeadData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the order-tracking response's snippets into the items of its lists.
 */
class CrystalCuratorV2Impl {
    /** The list items of [snippets], in order; a snippet that draws nothing is left out. */
    fun curate(snippets: List<*>?): List<UniversalRvData> = SnippetCurator.curateSnippets(snippets)

    /**
     * The items of [list] for the list [type] of order [crystalTabId]; a snippet that draws nothing
     * is left out and its layout id goes to [onLayoutRemoved]. The items draw through the universal
     * adapter, whose renderers take the handlers ([interaction] … [layoutInteraction]) and the
     * tracking names ([trackingSource], [pageType], [extraParams]); [blockerItems] block the page
     * apart from the list.
     */
    fun getSnippetRvData(
        list: List<SnippetResponseData>,
        interaction: Any?,
        trackingSource: String?,
        bottomSheetInteraction: Any?,
        videoInteraction: Any?,
        imageInteraction: Any?,
        layoutInteraction: Any?,
        type: RVType,
        onLayoutRemoved: (String?) -> Unit,
        extraParams: Map<*, *>?,
        blockerItems: List<BlockerItem>?,
        crystalTabId: String?,
        pageType: String?,
    ): List<UniversalRvData> = list.flatMap { snippet ->
        curate(listOf(snippet)).also { if (it.isEmpty()) onLayoutRemoved(snippet.layoutData?.id) }
    }

    /** The gallery's pages (null when none draws). */
    fun getMastHeadGalleryData(data: MastHeadData): List<UniversalRvData>? =
        data.items?.mapNotNull { it.itemData }?.takeIf { it.isNotEmpty() }
}
