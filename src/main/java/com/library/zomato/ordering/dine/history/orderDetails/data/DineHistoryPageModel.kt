package com.library.zomato.ordering.dine.history.orderDetails.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One update of a past dining order's page: each part applies only when its flag is set — the
 * header ([pageHeaderData]), the overlay, the whole list — then the rows' payloads (position and
 * payload), which are applied once ([rvPayloadsConsumed]).
 */
class DineHistoryPageModel(
    private val updatePageHeader: Boolean = false,
    private val pageHeaderData: TextData? = null,
    private val updateNitroOverlay: Boolean = false,
    private val nitroOverlayData: NitroOverlayData? = null,
    private val updateRvItems: Boolean = false,
    private val rvItems: List<UniversalRvData> = emptyList(),
    private var rvPayloads: List<Pair<Int, Any>>? = null,
) {
    fun getUpdatePageHeader(): Boolean = updatePageHeader
    fun getPageHeaderData(): TextData? = pageHeaderData
    fun getUpdateNitroOverlay(): Boolean = updateNitroOverlay
    fun getNitroOverlayData(): NitroOverlayData? = nitroOverlayData
    fun getUpdateRvItems(): Boolean = updateRvItems
    fun getRvItems(): List<UniversalRvData> = rvItems
    fun getRvPayloads(): List<Pair<Int, Any>>? = rvPayloads

    fun rvPayloadsConsumed() {
        rvPayloads = null
    }
}
