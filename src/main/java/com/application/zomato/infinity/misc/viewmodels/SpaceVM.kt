package com.application.zomato.infinity.misc.viewmodels

/** A blank gap between a list's items. */
class SpaceVM {
    companion object {
        /** A gap [heightPx] pixels high. */
        class ItemData(val heightPx: Int)
    }
}
