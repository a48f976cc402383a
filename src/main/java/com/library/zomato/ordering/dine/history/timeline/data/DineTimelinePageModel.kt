package com.library.zomato.ordering.dine.history.timeline.data

import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One update of the dining order timeline page; each flag says which of its parts (overlay, rows,
 * header, request type, load-more state) the update changes.
 */
class DineTimelinePageModel(
    val updateNitroOverlayData: Boolean = false,
    val nitroOverlayData: NitroOverlayData? = null,
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    val updatePageHeader: Boolean = false,
    val headerData: Any? = null,
    val updateRequestType: Boolean = false,
    val requestType: RequestType? = null,
    val updateLoadMoreRequestStatus: Boolean = false,
    val loadMoreRequestState: UniversalAdapter.LoadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED
)
