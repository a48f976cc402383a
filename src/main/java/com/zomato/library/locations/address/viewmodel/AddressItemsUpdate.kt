package com.zomato.library.locations.address.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** New rows of the address form ([items]) and which of them changed ([changes]). */
class AddressItemsUpdate(
    val items: List<UniversalRvData>?,
    val changes: List<Change>
) {
    /** A changed row, at [position] of the list. */
    class Change(private val position: Int) {
        fun itemPosition(): Int = position
    }
}
