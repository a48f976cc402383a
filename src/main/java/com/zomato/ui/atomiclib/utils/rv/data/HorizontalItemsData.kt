package com.zomato.ui.atomiclib.utils.rv.data

/** A rail whose cards ([horizontalListItems]) the page may add to in place. */
interface HorizontalItemsData {
    val horizontalListItems: MutableList<UniversalRvData>?
}
