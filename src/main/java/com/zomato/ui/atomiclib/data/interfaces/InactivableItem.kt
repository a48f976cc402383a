package com.zomato.ui.atomiclib.data.interfaces

/** An item that can be shown as inactive (not to be picked). */
interface InactivableItem {
    var isInactive: Boolean?
}
