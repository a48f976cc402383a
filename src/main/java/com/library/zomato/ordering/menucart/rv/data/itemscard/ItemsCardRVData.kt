package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A card of order items on the menu. */
class ItemsCardRVData(val id: String?, val header: Header? = null) : UniversalRvData {
    /** The card's header: its right button. */
    class Header(val rightIconButton: ButtonData? = null)

    /** Whether the card shows all its items (else it is folded). */
    var expanded: Boolean = false

    /** How the folded card looks: how many items it shows ([CardCollapseConfig.collapseCount]). */
    var cardCollapseConfig: CardCollapseConfig? = null

    /** How many of its items the card shows now (0: all). */
    var visibleItemCount: Int = 0

    class CardCollapseConfig(@SerializedName("collapse_count") val collapseCount: Int? = null) : Serializable
}
