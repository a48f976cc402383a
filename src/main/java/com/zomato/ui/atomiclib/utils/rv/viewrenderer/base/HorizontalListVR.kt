package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Draws a horizontal rail; its rows take [HorizontalVRPayload]s that redraw one child. */
class HorizontalListVR {
    sealed class HorizontalVRPayload {
        /** Redraws the child at [index] with [data]. */
        class ItemUpdate(val index: Int, val data: UniversalRvData?) : HorizontalVRPayload()

        /** Redraws the child at [index] with [data] (a child's own update). */
        class ChildItemUpdate(val index: Int, val data: Any?) : HorizontalVRPayload()

        /** Replaces the child at [index] with [data]. */
        class UpdateItem(val index: Int, val data: UniversalRvData?) : HorizontalVRPayload()

        /** Redraws the child at [index] with [payload] (e.g. a cart change that the child shows). */
        class UpdateChildItem(val index: Int, val payload: Any?) : HorizontalVRPayload()

        /** Scrolls the rail to the child at [position], smoothly when [smoothScroll]. */
        class ScrollToPosition(val position: Int, val smoothScroll: Boolean) : HorizontalVRPayload()

        /** [items] were inserted into the rail at [position]: the rail shows them there. */
        class ItemsInserted(val items: List<UniversalRvData>, val position: Int) : HorizontalVRPayload()

        /** Hands [payload] (e.g. a selection change) to the child at [position]. */
        class ItemPayload(val position: Int, val payload: Any?) : HorizontalVRPayload()
    }
}
