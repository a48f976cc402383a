package com.zomato.ui.atomiclib.data.interfaces

/** An item that the user can pick. */
interface SelectableItem {
    var isSelected: Boolean?
}
