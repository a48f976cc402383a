package com.zomato.ui.lib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Draws a rail whose cards overlap; its rows take [Payload]s that change some of its cards. */
class HorizontalOverlayListVR {
    sealed class Payload {
        /** [items] were inserted into the rail at [position]: the rail shows them there. */
        class ItemsInserted(val items: List<UniversalRvData>, val position: Int) : Payload()
    }
}
