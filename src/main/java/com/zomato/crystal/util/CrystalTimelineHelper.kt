package com.zomato.crystal.util

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Builds the order-status timeline's list items. */
object CrystalTimelineHelper {
    /** The timeline's items from its snippets [list] of order [tabId], through [dataConverter]. */
    @JvmStatic
    fun getTimelineRvData(
        dataConverter: CrystalCuratorV2Impl,
        list: List<SnippetResponseData>,
        interaction: Any?,
        trackingSource: String?,
        bottomSheetInteraction: Any?,
        videoInteraction: Any?,
        imageInteraction: Any?,
        layoutInteraction: Any?,
        type: RVType,
        onLayoutRemoved: (String?) -> Unit,
        tabId: String?,
    ): List<UniversalRvData> = dataConverter.getSnippetRvData(list, interaction, trackingSource, bottomSheetInteraction,
        videoInteraction, imageInteraction, layoutInteraction, type, onLayoutRemoved, null, null, tabId, null)
}
