package com.application.zomato.pro.membership.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One update of the Pro membership page: each part applies only when its flag is set — the
 * overlay ([overlayData]), the whole list ([items]) or single rows ([itemPayloads]: position and new row).
 */
class ProMembershipData(
    val updateOverlay: Boolean = false,
    val overlayData: NitroOverlayData? = null,
    val updateItems: Boolean = false,
    val items: List<UniversalRvData> = emptyList(),
    val updatePayloads: Boolean = false,
    val itemPayloads: List<Pair<Int, UniversalRvData>> = emptyList(),
)
