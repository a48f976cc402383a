package com.zomato.ui.atomiclib.utils.rv.data

/** A row that holds a horizontal list of rows. */
interface HorizontalListItemsProvider {
    val horizontalListItems: List<UniversalRvData>?
}
