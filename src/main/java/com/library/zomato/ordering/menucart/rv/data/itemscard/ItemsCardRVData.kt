package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A card of order items on the menu. */
class ItemsCardRVData(val id: String?, val header: Header? = null) : UniversalRvData {
    /** The card's header: its right button. */
    class Header(val rightIconButton: ButtonData? = null)
}
