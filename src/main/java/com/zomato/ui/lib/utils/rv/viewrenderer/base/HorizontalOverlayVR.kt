package com.zomato.ui.lib.utils.rv.viewrenderer.base

/** Draws an overlapping rail; its rows take [Payload]s for one child. */
class HorizontalOverlayVR {
    sealed class Payload {
        /** Hands [payload] to the child at [index]. */
        class UpdateItem(val index: Int, val payload: Any?) : Payload()
    }
}
